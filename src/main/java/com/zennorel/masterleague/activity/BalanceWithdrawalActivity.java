/*
 * Withdraws an available balance, passed in as the money extra, to either a bank card or an Alipay
 * account. initView reads the balance and attaches the text watchers, and initData fetches the
 * first bank card. A card picked in MyBankActivity can later replace it through onActivityResult.
 * Watchers, route switches and the card result keep the confirm button in step with
 * withdrawalType, bankCard and the three inputs. Confirm requires a positive amount, then submits
 * directly for a bank card or through a confirmation dialog for Alipay.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.MyBankBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.TitleBar;

import java.math.BigDecimal;
import java.util.List;

public class BalanceWithdrawalActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all_withdrawal_money)
    TextView tvAllWithdrawalMoney;
    @BindView(R.id.tv_withdrawal_all)
    TextView tvWithdrawalAll;
    @BindView(R.id.tv_withdrawal_alipay)
    TextView tvWithdrawalAlipay;
    @BindView(R.id.tv_withdrawal_bank)
    TextView tvWithdrawalBank;
    @BindView(R.id.civ_image)
    CircleImageView civImage;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_add_bank)
    TextView tvAddBank;
    @BindView(R.id.ll_bank_layout)
    LinearLayout llBankLayout;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_alipay_name)
    EditText etAlipayName;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Payout route. onViewClicked switches it between BANK and ALIPAY, and both submitWithdrawal
     * and the watchers branch on it.
     */
    private String withdrawalType = "BANK";

    /**
     * Either the first card from loadBankCard or the card returned by MyBankActivity; while it is
     * null, the bank route keeps confirm disabled.
     */
    private MyBankBean.DataBean bankCard;
    /**
     * Available balance as text. The amount watcher parses and compares against it, and the
     * withdraw-all action copies it into etMoney.
     */
    private String money;
    private Intent intent;
    private AlertDialog alipayDialog;


    /**
     * Posts the payout for the current route. A non-null response opens
     * BalanceWithdrawalCompleteActivity and finishes this screen; a failure only dismisses the
     * loading dialog and toasts the message, so the user stays here and can try again.
     */
    private void submitWithdrawal() {
        loadingDialog.show();
        // paramMap is shared with loadBankCard, so it is cleared first; otherwise the card query's
        // pageNum and pageSize would be posted along with the withdrawal.
        paramMap.clear();
        paramMap.put("money", etMoney.getText().toString().trim());
        paramMap.put("userId", Integer.toString(MyApplication.getInstance().getUserId()));
        // The bank route sends the card number as account with type 2. The Alipay route sends the
        // typed account, the payee name as outName, and type 1. The watchers enable confirm on the
        // bank route only when bankCard is non-null.
        if ("BANK".equals(withdrawalType)) {
            paramMap.put("account", bankCard.getCardnumber());
            paramMap.put("type", Integer.toString(2));
        } else {
            paramMap.put("account", etAlipayName.getText().toString().trim());
            paramMap.put("outName", etName.getText().toString().trim());
            paramMap.put("type", Integer.toString(1));
        }
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/pay/payOutApply", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object data) {
                loadingDialog.dismiss();
                SuccessfulBean bean = (SuccessfulBean) data;
                // A null bean leaves the loading dialog dismissed and the screen unchanged.
                if (bean != null) {
                    intent = new Intent(BalanceWithdrawalActivity.this, BalanceWithdrawalCompleteActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(msg);
            }
        });
    }


    /**
     * Requests page 1 with a page size of 1, so only the first card is fetched and shown. A null
     * or empty list hides the card row and shows the add-card entry instead.
     */
    private void loadBankCard() {
        paramMap.clear();
        paramMap.put("pageNum", Integer.toString(1));
        paramMap.put("pageSize", Integer.toString(1));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/cpUserBankcard/getUserBankcards", ProtocolManager.HttpMethod.GET, MyBankBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object data) {
                setNetworkLayoutVisible(false);
                MyBankBean bean = (MyBankBean) data;
                if (bean != null) {
                    List<MyBankBean.DataBean> list = bean.getData();
                    if (list != null && list.size() > 0) {
                        llBank.setVisibility(View.VISIBLE);
                        tvAddBank.setVisibility(View.GONE);
                        bankCard = list.get(0);
                        if (bankCard != null) {
                            Glide.with(BalanceWithdrawalActivity.this).load(bankCard.getCardLogo()).apply(new RequestOptions()).into(civImage);
                            tvBankName.setText(bankCard.getOpeningbank());
                            String cardInfo = bankCard.getCardnumber();
                            // Shows only the last four digits: for card number 6222001234567890,
                            // substring(12, 16) gives 7890, followed by the card type.
                            tvBankNum.setText("尾号" + cardInfo.substring(cardInfo.length() - 4, cardInfo.length()) + bankCard.getCardType());
                        }
                    } else {
                        llBank.setVisibility(View.GONE);
                        tvAddBank.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String msg, int code) {
                // Only a failure message equal to this fixed text turns on the network layout; any
                // other message is toasted, and the card area keeps its previous state.
                if ("请检查网络连接".equals(msg)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(msg);
                }
            }
        });
    }

    /**
     * Each of the three fields rechecks confirm on change, because an edit to any one of them can
     * complete or break the set of inputs the current route needs.
     */
    private void bindTextWatchers() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or a lone "." disables confirm. The "." case is excluded because new
                // BigDecimal(".") throws NumberFormatException.
                if (!TextUtils.isEmpty(s) && !".".equals(s.toString())) {
                    // Only the hint reacts to the limit: for money 100.50 and input 200, 200.0 >
                    // 100.5, so the hint turns red with the over-limit text; an input of 50
                    // restores the grey balance text.
                    if (new BigDecimal(s.toString()).doubleValue() > new BigDecimal(money).doubleValue()) {
                        tvAllWithdrawalMoney.setText("已超过可提现余额");
                        tvAllWithdrawalMoney.setTextColor(getResources().getColor(R.color.red_color));
                    } else {
                        tvAllWithdrawalMoney.setText("当前可提现金额" + money + "元");
                        tvAllWithdrawalMoney.setTextColor(getResources().getColor(R.color.home_text_gray));
                    }
                    // On the bank route, confirm needs a selected card; on the Alipay route, it
                    // needs both the account and the name filled in.
                    if ("BANK".equals(withdrawalType)) {
                        if (bankCard != null) {
                            tvConfirm.setEnabled(true);
                        } else {
                            tvConfirm.setEnabled(false);
                        }
                    } else {
                        if (!TextUtils.isEmpty(etAlipayName.getText().toString().trim()) && !TextUtils.isEmpty(etName.getText().toString().trim())) {
                            tvConfirm.setEnabled(true);
                        } else {
                            tvConfirm.setEnabled(false);
                        }
                    }
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        });
        etAlipayName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables confirm only when the account, the name and the amount are all
                // non-empty; it does not compare the amount with money.
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                        tvConfirm.setEnabled(true);
                    } else {
                        tvConfirm.setEnabled(false);
                    }
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the account watcher, with etName and etAlipayName swapping roles.
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(etAlipayName.getText().toString().trim()) && !TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                        tvConfirm.setEnabled(true);
                    } else {
                        tvConfirm.setEnabled(false);
                    }
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setStatusBarColor2(getResources().getColor(R.color.empty_bg));
        title.setBackgroundColor(getResources().getColor(R.color.empty_bg));
        title.setCenterTitle("余额提现");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right title text opens WithdrawalRulesActivity; the right view is enabled explicitly
        // before its listener is attached.
        title.setRightTitle("提现规则");
        title.setTextRightColor(getResources().getColor(R.color.login_text_gray));
        title.getmTvRight().setEnabled(true);
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BalanceWithdrawalActivity.this, WithdrawalRulesActivity.class));
            }
        });
        // The balance is read before the watchers are attached, because the amount watcher parses
        // it on every non-empty change.
        money = getIntent().getStringExtra("money");
        tvAllWithdrawalMoney.setText("当前可提现金额" + money + "元");
        bindTextWatchers();
    }

    @Override
    protected void initListener2() {

    }


    /**
     * Asks the user to confirm the Alipay payee name and account. Only the submit button calls
     * submitWithdrawal; cancel just closes the dialog.
     */
    public void showAlipayDialog() {
        // The dialog is shown before setContentView is called on its window, so the custom layout
        // replaces the one AlertDialog installs while showing, and the findViewById calls below
        // can find views from it.
        alipayDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        //显示对话框
        alipayDialog.show();
        //将自定义显示内容的布局文件映射到dialog
        alipayDialog.getWindow().setContentView(R.layout.layout_alipay_dialog);
        alipayDialog.setCancelable(true); // 允许按back键取消
        Window dialogWindow = alipayDialog.getWindow(); // 获取对话框的窗口
        dialogWindow.setGravity(Gravity.CENTER);  //设置弹出位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取窗口对应的布局属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
        dialogWindow.setAttributes(lp);
        // Clearing these flags lets the dialog window take focus and bring up the soft keyboard,
        // which the input mode on the next line asks to show, resizing the window to make room.
        alipayDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alipayDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TextView tvName = (TextView) alipayDialog.findViewById(R.id.tv_name);
        TextView tvNum = (TextView) alipayDialog.findViewById(R.id.tv_alipay_num);
        tvName.setText(etName.getText().toString().trim());
        tvNum.setText(etAlipayName.getText().toString().trim());
        //添加取消和确定按钮监听
        alipayDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alipayDialog.dismiss();
            }
        });
        // Submits before dismissing. submitWithdrawal reads etAlipayName and etName from the
        // activity, not from the dialog's text views.
        alipayDialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                submitWithdrawal();
                alipayDialog.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the bank card is fetched here; the available balance comes from the intent, not
        // from a request.
        loadBankCard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the card picker launched with request code 100 in onViewClicked, when it
        // comes back with result code 666 and data. The returned card replaces bankCard and is
        // shown the same way as in loadBankCard.
        if (data != null) {
            if (requestCode == 100 && resultCode == 666) {
                llBank.setVisibility(View.VISIBLE);
                tvAddBank.setVisibility(View.GONE);
                bankCard = (MyBankBean.DataBean) data.getSerializableExtra("data");
                if (bankCard != null) {
                    Glide.with(this).load(bankCard.getCardLogo()).apply(new RequestOptions()).into(civImage);
                    tvBankName.setText(bankCard.getOpeningbank());
                    String cardInfo = bankCard.getCardnumber();
                    tvBankNum.setText("尾号" + cardInfo.substring(cardInfo.length() - 4, cardInfo.length()) + bankCard.getCardType());
                    // With a card now set, confirm only needs a non-empty amount here.
                    if (!TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                        tvConfirm.setEnabled(true);
                    } else {
                        tvConfirm.setEnabled(false);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_withdrawal;
    }

    /**
     * One handler covers the route switches, withdraw-all, card selection and confirm.
     */
    @OnClick({R.id.tv_withdrawal_alipay, R.id.tv_withdrawal_all, R.id.ll_bank, R.id.tv_confirm, R.id.tv_add_bank, R.id.tv_withdrawal_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawal_alipay:
                withdrawalType = "ALIPAY";
                llBankLayout.setVisibility(View.GONE);
                llAlipay.setVisibility(View.VISIBLE);
                tvWithdrawalAlipay.setTextColor(getResources().getColor(R.color.login_text_blue));
                tvWithdrawalBank.setTextColor(getResources().getColor(R.color.text_black));
                // Switching to Alipay re-evaluates confirm from the amount, account and name,
                // since the bank route's card no longer counts.
                if (!TextUtils.isEmpty(etMoney.getText().toString().trim()) && !TextUtils.isEmpty(etAlipayName.getText().toString().trim()) && !TextUtils.isEmpty(etName.getText().toString().trim())) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
                break;
            case R.id.tv_withdrawal_bank:
                withdrawalType = "BANK";
                llBankLayout.setVisibility(View.VISIBLE);
                llAlipay.setVisibility(View.GONE);
                tvWithdrawalAlipay.setTextColor(getResources().getColor(R.color.text_black));
                tvWithdrawalBank.setTextColor(getResources().getColor(R.color.login_text_blue));
                // Back on the bank route, confirm needs both an amount and a selected card.
                if (!TextUtils.isEmpty(etMoney.getText().toString().trim()) && bankCard != null) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
                break;
            case R.id.tv_withdrawal_all:
                // Setting the text fires the amount watcher, which updates the hint and the
                // confirm state; the cursor is then moved to the end.
                etMoney.setText(money);
                etMoney.setSelection(etMoney.getText().length());
                break;
            case R.id.ll_bank:
            case R.id.tv_add_bank:
                // Both the card row and the add-card entry open MyBankActivity with FROM set to
                // SELECTBANK, and the chosen card comes back through onActivityResult under
                // request code 100.
                intent = new Intent(BalanceWithdrawalActivity.this, MyBankActivity.class);
                intent.putExtra("FROM", "SELECTBANK");
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_confirm:
                BigDecimal amount;
                // Text that is not a number, such as "." or "1.2.3", throws and gets the same
                // toast as a non-positive amount. "0" and "0.00" parse, but fail the check below.
                try {
                    amount = new BigDecimal(etMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtil.showInfoToast("提现金额需大于0");
                    return;
                }
                if (amount.doubleValue() <= 0) {
                    ToastUtil.showInfoToast("提现金额需大于0");
                    return;
                }
                // A bank withdrawal is submitted immediately; an Alipay withdrawal first shows the
                // confirmation dialog, whose submit button sends it.
                if ("BANK".equals(withdrawalType)) {
                    submitWithdrawal();
                } else {
                    showAlipayDialog();
                }
                break;
        }
    }
}
