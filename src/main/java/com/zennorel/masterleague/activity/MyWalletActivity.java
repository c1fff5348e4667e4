/*
 * Shows the user's wallet balances and routes to the top-up, withdrawal, bank card and
 * payment-details screens. Each onResume calls loadWallet, which posts to the wallet endpoint. On
 * success it stores the data in walletData and fills the balance texts. If the identity status is
 * anything but 1, it also opens a non-cancelable identity dialog whose buttons all finish this
 * screen. A failure carrying the "please check network connection" message switches to the base
 * class's network layout instead of showing a toast.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.MyWalletBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CenterTextView;
import com.zennorel.masterleague.view.TitleBar;

/*
 * 我的钱包
 * */
public class MyWalletActivity extends BaseActivity {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_master_coin)
    TextView tvMasterCoin;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ctv_top_up)
    CenterTextView ctvTopUp;
    @BindView(R.id.tv_add_up_withdrawal)
    TextView tvAddUpWithdrawal;
    @BindView(R.id.tv_ok_withdrawal)
    TextView tvOkWithdrawal;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.my_bank)
    LinearLayout myBank;
    @BindView(R.id.ll_ok_withdrawal)
    LinearLayout llOkWithdrawal;
    @BindView(R.id.ll_freeze)
    LinearLayout llFreeze;
    /**
     * Shared by the launch paths in the dialog and in onViewClicked, and overwritten right before
     * each startActivity.
     */
    private Intent intent;
    /**
     * Kept across loads so showIdentityDialog can dismiss a dialog that is still showing before it
     * creates the next one.
     */
    private AlertDialog dialog;

    /**
     * Holds the data from the latest successful response. It is null before the first success, and
     * every later success overwrites it, even with a null data object.
     */
    private MyWalletBean.DataBean walletData;

    @Override
    protected void initView() {
        // The status bar and title bar get the same background color, so the top of the screen
        // reads as one block.
        setStatusBarColor2(getResources().getColor(R.color.empty_bg));
        title.setBackgroundColor(getResources().getColor(R.color.empty_bg));
        title.setCenterTitle("我的钱包");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setRightTitle("收支明细");
        title.getmTvRight().setTextColor(getResources().getColor(R.color.login_text_gray));
        // The right text is enabled explicitly so it can receive the click set below, which opens
        // PaymentDetailsActivity.
        title.getmTvRight().setEnabled(true);
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyWalletActivity.this, PaymentDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    /*获取钱包信息*/
    public void loadWallet() {
        loadingDialog.showLoading();
        // Clears the shared paramMap so this request posts no parameters left from an earlier
        // call.
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/moneybag/getUserMoneybag", ProtocolManager.HttpMethod.POST, MyWalletBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismissLoading();
                // Only this exact message text brings up the network layout. Any other failure
                // message is toasted.
                if ("请检查网络连接".equals(msg)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(msg);
                }
            }

            @Override
            public void success(Object beanBase) {
                loadingDialog.dismissLoading();
                // Hides the network layout on success, so a layout left by an earlier failure goes
                // away once a reload works.
                setNetworkLayoutVisible(false);
                MyWalletBean walletBean = (MyWalletBean) beanBase;
                if (walletBean != null) {
                    walletData = walletBean.getData();
                    if (walletData != null) {
                        // Concatenating with an empty string shows each value through its string
                        // form.
                        tvMasterCoin.setText("" + walletData.getCurrency());
                        tvIntegral.setText("" + walletData.getIntegral());
                        tvAddUpWithdrawal.setText("累计提现 ¥" + walletData.getCashOutTotal());
                        // Each chain builds a label, an amount and a closing parenthesis, with
                        // setForegroundColor placed after the amount. The withdrawable amount uses
                        // the red color, and the frozen amount and card count use gray.
                        SpanTextBuilder.from("").append("可提现金额（").append("¥" + walletData.getCanCashOut()).setForegroundColor(getResources().getColor(R.color.red_color)).append("）").into(tvOkWithdrawal);
                        SpanTextBuilder.from("").append("冻结金额（").append("¥" + walletData.getFrozenCash()).setForegroundColor(getResources().getColor(R.color.login_text_gray)).append("）").into(tvFreeze);
                        // A card count of 0 or less shows the "not bound" text. A count of 2 shows
                        // as "2".
                        SpanTextBuilder.from("").append("我的银行卡（").append(walletData.getBankcardCount() > 0 ? walletData.getBankcardCount() + "" : "未绑定").setForegroundColor(getResources().getColor(R.color.login_text_gray)).append("）").into(tvBank);
                        int identityStatus = walletData.getIdentityStatus();
                        // Any status other than 1 opens the dialog, including values the dialog
                        // sets no text for. Because this runs on every resume, coming back to the
                        // screen shows the dialog again.
                        if (identityStatus != 1) {//未认证
                            showIdentityDialog(identityStatus);
                        }
                    }
                }
            }
        });
    }

    /*未实名认证时的弹框*/
    public void showIdentityDialog(int status) {
        // A dialog still showing from an earlier load is dismissed first, so repeated onResume
        // calls do not stack dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_real_name);
        // Back and outside taps cannot close the dialog. Every button inside it dismisses the
        // dialog and finishes the activity, so the wallet stays unreachable while the status is
        // not 1.
        dialog.setCancelable(false);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_memo);
        TextView tvOk = dialog.findViewById(R.id.tv_go_real);
        // Status 0 (in review) hides the memo and the cancel button, leaving only an OK button.
        // Status 2 (not passed) offers a button to go and edit. Other values keep the layout's own
        // texts.
        if (status == 0) {
            tvTitle.setText("您的认证信息正在审核中…");
            tvContent.setVisibility(View.INVISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvOk.setText("好的");
        } else if (status == 2) {
            tvTitle.setText("您的认证信息未通过");
            tvContent.setText("您需要修改信息，再次认证");
            tvOk.setText("前往修改");
        }
        dialog.findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-zero status opens MasterInRemindOneActivity in the personal flow,
                // carrying that status. For 0 the button just closes the dialog and the screen.
                if (status != 0) {
                    intent = new Intent(MyWalletActivity.this, MasterInRemindOneActivity.class);
                    intent.putExtra("FROM", "PERSONAL");
                    intent.putExtra("ISIDENTITYAUTHENT", status);
                    startActivity(intent);
                }
                dialog.dismiss();
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes the balances after the user returns from any screen
        // opened here, such as top-up or withdrawal.
        loadWallet();
    }

    @OnClick({R.id.ctv_top_up, R.id.ll_ok_withdrawal, R.id.my_bank, R.id.ll_freeze})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctv_top_up:
                intent = new Intent(MyWalletActivity.this, MasterCoinTopUpActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_ok_withdrawal:
                // The tap is ignored silently until a load has stored walletData.
                if (walletData != null) {
                    double canCashOut = walletData.getCanCashOut();
                    // Example: a withdrawable amount of 50.5 is passed as the string extra money =
                    // "50.5". An amount of 0 or less only shows the "no withdrawable amount"
                    // toast.
                    if (canCashOut > 0) {
                        intent = new Intent(MyWalletActivity.this, BalanceWithdrawalActivity.class);
                        intent.putExtra("money", canCashOut + "");
                        startActivity(intent);
                    } else {
                        ToastUtil.showInfoToast("暂无可提现金额");
                    }
                }
                break;
            // The frozen-amount row is listed in OnClick, but its case does nothing.
            case R.id.ll_freeze:
                break;
            case R.id.my_bank:
                intent = new Intent(MyWalletActivity.this, MyBankActivity.class);
                startActivity(intent);
                break;
        }
    }
}
