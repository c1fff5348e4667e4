/*
 * Lets the user top up coins by picking one of six preset amounts in a grid or typing a custom
 * amount, choosing a payment row, then tapping pay. Paying posts the amount to the server, passes
 * the returned order string to the Alipay PayTask on a worker thread, and routes the SDK's result
 * string back through a main-thread Handler, which shows a toast and closes the screen on success.
 * The grid listener and the amount field's watcher keep selectedPosition and the typed text
 * mutually exclusive, so the pay button knows which amount to send. A clickable agreement line
 * fetches the agreement URL and opens it in another screen.
 */
package com.zennorel.masterleague.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.MasterCoinTopUpAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.AgreementBean;
import com.zennorel.masterleague.bean.AliPayBean;
import com.zennorel.masterleague.bean.MasterCoinTopUpBean;
import com.zennorel.masterleague.pay.AuthResult;
import com.zennorel.masterleague.pay.PayResult;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.InputMethodUtils;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.LabelGridView;
import com.zennorel.masterleague.view.TitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

public class MasterCoinTopUpActivity extends BaseActivity {
    /**
     * Message codes for the handler: 1 carries the pay result string and 2 carries an auth result
     * map.
     */
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_AUTH_RESULT = 2;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.ll_alpay)
    LinearLayout llAlpay;
    @BindView(R.id.iv_yl)
    ImageView ivYl;
    @BindView(R.id.ll_yl_pay)
    LinearLayout llYlPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.gridview)
    LabelGridView gridview;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    /**
     * Set to "1", "2" or "3" by the three payment rows; it stays null until one of them is tapped.
     */
    private String payType = null;
    private MasterCoinTopUpAdapter optionAdapter;
    /**
     * -1 means the amount typed in etNum is used; otherwise this is the index of the chosen preset
     * in topUpOptions, and its amount is copied into selectedMoney.
     */
    int selectedPosition = -1;//默认未选中
    public String selectedMoney;//选中的钱数
    private Intent intent;
    private ArrayList<MasterCoinTopUpBean> topUpOptions;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    payResult.getMemo();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showSuccessToast("充值成功");
                        finish();
                    } else if (resultStatus.equals("8000")) {
                        ToastUtil.showSuccessToast("支付结果确认中");
                    } else {
                        // 其他值则为支付失败
                        ToastUtil.showSuccessToast("支付失败");
                    }
                    break;
                case MSG_AUTH_RESULT:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = authResult.getResultStatus();

                    // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                    if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权结果不做处理
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.ll_wechat, R.id.ll_alpay, R.id.ll_yl_pay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                payType = "1";
                llWechat.setBackground(getResources().getDrawable(R.drawable.red_line_button_white_bg));
                llAlpay.setBackground(getResources().getDrawable(R.drawable.gray_line_button_white_bg));
                llYlPay.setBackground(getResources().getDrawable(R.drawable.gray_line_button_white_bg));
                ivWechat.setVisibility(View.VISIBLE);
                ivAli.setVisibility(View.GONE);
                ivYl.setVisibility(View.GONE);
                break;
            case R.id.ll_alpay:
                payType = "2";
                llWechat.setBackground(getResources().getDrawable(R.drawable.gray_line_button_white_bg));
                llAlpay.setBackground(getResources().getDrawable(R.drawable.red_line_button_white_bg));
                llYlPay.setBackground(getResources().getDrawable(R.drawable.gray_line_button_white_bg));
                ivWechat.setVisibility(View.GONE);
                ivAli.setVisibility(View.VISIBLE);
                ivYl.setVisibility(View.GONE);
                break;
            case R.id.ll_yl_pay:
                payType = "3";
                llWechat.setBackground(getResources().getDrawable(R.drawable.gray_line_button_white_bg));
                llAlpay.setBackground(getResources().getDrawable(R.drawable.gray_line_button_white_bg));
                llYlPay.setBackground(getResources().getDrawable(R.drawable.red_line_button_white_bg));
                ivWechat.setVisibility(View.GONE);
                ivAli.setVisibility(View.GONE);
                ivYl.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_pay:
                // A chosen preset sends its stored amount as is; otherwise the typed text must
                // parse as a decimal above zero.
                if (selectedPosition != -1) {
                    requestAliPay(selectedMoney);
                } else {
                    BigDecimal amount;
                    try {
                        // Empty or non-numeric text such as "" or "1.2.3" throws
                        // NumberFormatException and gets the same toast as zero or a negative
                        // value; "0.00" parses but fails the check below.
                        amount = new BigDecimal(etNum.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtil.showInfoToast("充值金额需大于0");
                        return;
                    }
                    if (amount.doubleValue() <= 0) {
                        ToastUtil.showInfoToast("充值金额需大于0");
                        return;
                    }
                    // The trimmed text is sent unchanged, so " 12.50 " goes out as "12.50".
                    requestAliPay(etNum.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    private void requestAliPay(String money) {
        // paramMap is shared with the agreement request in this screen, so it is cleared first to
        // avoid sending leftover keys.
        paramMap.clear();
        paramMap.put("money", money);
        loadingDialog.showLoading();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/pay/aLiyPay", ProtocolManager.HttpMethod.POST, AliPayBean.class, new ProtocolHelp.HttpCallBack() {

                    @Override
                    public void success(Object result) {
                        loadingDialog.hideLoading();
                        AliPayBean bean = (AliPayBean) result;
                        // A null bean only hides the dialog; no toast is shown and no payment
                        // starts.
                        if (bean != null) {
                            // The order string from getData goes to PayTask.pay, which blocks
                            // until the payment UI closes; its raw result string is posted back as
                            // MSG_PAY_RESULT.
                            final AliPayBean aliPayBean = bean;
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(MasterCoinTopUpActivity.this);
                                    String result = alipay.pay(aliPayBean.getData(), true);
                                    Message msg = new Message();
                                    msg.what = MSG_PAY_RESULT;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }

                    @Override
                    public void fail(String errMsg, int errNo) {
                        loadingDialog.hideLoading();
                        ToastUtil.showInfoToast(errMsg);
                    }
                }

        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_top_up;
    }

    @Override
    protected void initView() {
        title.setTxtLeftIcon(R.mipmap.back);
        title.setCenterTitle("高手币充值");
        title.setRightTitle("充值记录");
        title.setTextRightColor(getResources().getColor(R.color.login_text_gray));
        title.getmTvRight().setEnabled(true);
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MasterCoinTopUpActivity.this, PaymentDetailsActivity.class);
                intent.putExtra("FROM", "TOPUP");
                startActivity(intent);
            }
        });
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fetches the agreement with an empty parameter map. Only when both the bean and its data are
     * present does it open the web screen with the url and from=TOPUP; otherwise the tap ends
     * quietly once the dialog hides.
     */
    public void requestAgreement() {
        loadingDialog.showLoading();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/agreement/getRechargeAgreement", ProtocolManager.HttpMethod.GET, AgreementBean.class, new ProtocolHelp.HttpCallBack() {

                    @Override
                    public void success(Object result) {
                        loadingDialog.hideLoading();
                        AgreementBean bean = (AgreementBean) result;
                        if (bean != null) {
                            AgreementBean.DataBean dataBean = bean.getData();
                            if (null != dataBean) {
                                intent = new Intent(MasterCoinTopUpActivity.this, XieYiActivity.class);
                                intent.putExtra("url", dataBean.getUrl());
                                intent.putExtra("from", "TOPUP");
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, int errNo) {
                        loadingDialog.hideLoading();
                        ToastUtil.showInfoToast(errMsg);
                    }
                }
        );
    }

    @Override
    protected void initData() {
        // Caps the typed amount and ties the field to the pay button: any non-empty text enables
        // paying and drops a preset selection, while empty text disables it.
        etNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Records the new text so afterTextChanged can check its length.
                lastText = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    int selectionStart = etNum.getSelectionStart();
                    int selectionEnd = etNum.getSelectionEnd();
                    // With more than nine characters, the character just before the cursor is
                    // removed. For example, typing a tenth digit at the end gives a selection of
                    // 10 to 10, delete(9, 10) drops that digit, and the cursor returns to 9.
                    // setText re-enters this watcher, but the text is then nine characters long,
                    // so nothing more is cut.
                    if (lastText.length() > 9) {
                        s.delete(selectionStart - 1, selectionEnd);
                        etNum.setText(s);
                        etNum.setSelection(Math.min(selectionEnd - 1, etNum.getText().length()));
                    }
                    tvPay.setEnabled(true);
                    // Typing means the custom amount wins, so the preset is deselected and the
                    // grid is redrawn through the adapter.
                    selectedPosition = -1;
                    optionAdapter.notifyDataSetChanged();
                } else {
                    tvPay.setEnabled(false);
                }
            }

            private CharSequence lastText;

        });
        initAgreementText();
        initTopUpOptions();
    }

    private void initTopUpOptions() {
        // Six fixed presets; the adapter renders them, and the click listener reads .money from
        // the same list by position.
        topUpOptions = new ArrayList<MasterCoinTopUpBean>();
        topUpOptions.add(new MasterCoinTopUpBean(5, "5.00"));
        topUpOptions.add(new MasterCoinTopUpBean(10, "10.00"));
        topUpOptions.add(new MasterCoinTopUpBean(20, "20.00"));
        topUpOptions.add(new MasterCoinTopUpBean(50, "50.00"));
        topUpOptions.add(new MasterCoinTopUpBean(100, "100.00"));
        topUpOptions.add(new MasterCoinTopUpBean(200, "200.00"));

        optionAdapter = new MasterCoinTopUpAdapter(MasterCoinTopUpActivity.this, topUpOptions);
        gridview.setAdapter(optionAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tapping the selected preset again clears the selection and disables paying,
                // leaving the field empty.
                if (selectedPosition == position) {
                    view.setBackgroundResource(R.mipmap.master_coin_gray);
                    tvPay.setEnabled(false);
                    selectedPosition = -1;
                } else {
                    // Clearing the field fires the watcher, whose empty branch disables the pay
                    // button, so enabling it must come after this line. That branch leaves
                    // selectedPosition alone, so the value set below sticks.
                    etNum.setText("");
                    etNum.clearFocus();
                    InputMethodUtils.hideSoftInput(etNum, MasterCoinTopUpActivity.this);
                    tvPay.setEnabled(true);
                    // The amount sent for a preset is the option's money field as text.
                    selectedMoney = topUpOptions.get(position).money + "";
                    selectedPosition = position;
                    int childCount = adapterView.getCount();
                    // iterate through all the views inside gridview
                    for (int index = 0; index < childCount; ++index) {
                        View childAt = adapterView.getChildAt(index);
                        if (position == index) {
                            // selected view
                            view.setBackgroundResource(R.mipmap.master_coin_red);
                        } else {
                            // unselected views
                            childAt.setBackgroundResource(R.mipmap.master_coin_gray);
                        }
                    }
                }
            }
        });
    }


    private void initAgreementText() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                requestAgreement();

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 不调用父类，保持原文字样式，不显示下划线
            }
        };
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        SpanTextBuilder.getBuilder("")
                .append("充值即表示同意").append("《充值协议》").setClickSpan(clickableSpan).create()
                .showIn(tvXieyi);
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through the binding class, which searches
        // the window's decor view, so the layout must already be in place by this call.
        ButterKnife.bind(this);
    }
}
