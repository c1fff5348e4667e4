/*
 * Lets a user reset the account password: first it asks the server for a verification code for a
 * phone number, then it sends the phone, the new password and that code to the server. Three text
 * watchers keep the submit view enabled only while all three inputs hold text, and the password
 * watcher also shows or hides the clear control and the show-password control. A successful code
 * request starts a one-minute countdown on the get-code view, which blocks repeat requests until
 * it ends. A successful reset closes the screen. Keyboard show and hide callbacks move the form
 * down by 40dp and back. Clicks from five views reach onViewClicked through the listeners that the
 * matching ViewBinding class attaches.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.SendSMSBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;

/*忘记密码界面*/
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.checkbox_eyes)
    CheckBox checkboxEyes;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Created on the first successful code request and reused for later ones. It is cancelled in
     * onDestroy so its callbacks stop touching views once the screen is gone.
     */
    private SmsCountDownTimer smsCountDownTimer;
    @BindView(R.id.ll_layout_view)
    LinearLayout llLayoutView;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    private TextView tvGetCode;
    /**
     * One params instance is shared by both keyboard callbacks; each callback changes its margins
     * and assigns it to llLayout again.
     */
    private RelativeLayout.LayoutParams llLayoutParams;


    @Override
    protected void initView() {
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        setStatusBarColor2(getResources().getColor(R.color.alphe_black_login));
        addTextWatchers();
        // The params fill the parent in both directions; after this, only the top margin ever
        // changes.
        llLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                llLayoutParams.setMargins(0, CommonUtils.dpToPx(ForgetPasswordActivity.this, 40.0F), 0, 0);
                // Setting the params again is what applies the new margin; changing the margins on
                // the object alone does not request a new layout.
                llLayout.setLayoutParams(llLayoutParams);
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {
                // A zero margin puts the form back in its first position when the keyboard closes.
                llLayoutParams.setMargins(0, 0, 0, 0);
                llLayout.setLayoutParams(llLayoutParams);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Sets pan mode as a side effect of reporting the layout, so the window slides to keep the
        // focused field visible instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_password_forget;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener2() {

    }

    /*
     * *提交新密码*/
    public void submitNewPassword() {
        // The dialog is dismissed in both callbacks, so each outcome of the request closes it
        // again.
        loadingDialog.show();
        // paramMap is shared inherited state; clearing it first keeps keys from an earlier request
        // out of this one.
        paramMap.clear();
        // All three values are trimmed, so spaces around the input are never sent.
        paramMap.put("phone", etPhone.getText().toString().trim());
        paramMap.put("password", etPassword.getText().toString().trim());
        paramMap.put("code", etSmsCode.getText().toString().trim());
        ProtocolHelp.getInstance(ForgetPasswordActivity.this).protocolHelp(paramMap, "/user/updateUserPassword", ProtocolManager.HttpMethod.POST, SendSMSBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                // On failure the screen stays open with the error shown, so the user can correct
                // the input and submit again.
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(error);
            }

            @Override
            public void success(Object object) {
                loadingDialog.dismiss();
                // The result is cast to SendSMSBean, the class passed to protocolHelp. A null bean
                // skips the toast but still closes the screen.
                SendSMSBean bean = (SendSMSBean) object;
                if (bean != null) {
                    ToastUtil.showInfoToast(bean.getMessage());
                }
                finish();
            }
        });
    }

    /*添加监听*/
    public void addTextWatchers() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher checks the same condition from its own field: the edited text s is
                // tested as typed, and the other two fields are tested after trimming. For
                // example, with phone and code filled, typing the first password character enables
                // tvComplete and deleting the last one disables it.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etPassword.getText().toString().trim()) && !TextUtils.isEmpty(etSmsCode.getText().toString().trim())) {
                    tvComplete.setEnabled(true);
                } else {
                    tvComplete.setEnabled(false);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any password text shows the clear view and the eye checkbox. An empty password
                // hides both and disables submit outright, since a required field is then empty.
                if (!TextUtils.isEmpty(s)) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    checkboxEyes.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && !TextUtils.isEmpty(etSmsCode.getText().toString().trim())) {
                        tvComplete.setEnabled(true);
                    } else {
                        tvComplete.setEnabled(false);
                    }


                } else {
                    tvEmpty.setVisibility(View.GONE);
                    checkboxEyes.setVisibility(View.GONE);
                    tvComplete.setEnabled(false);
                }
            }
        });
        etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone watcher, with the code as the edited field.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etPassword.getText().toString().trim()) && !TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    tvComplete.setEnabled(true);
                } else {
                    tvComplete.setEnabled(false);
                }
            }
        });
    }

    /*
     * *请求获取验证码*/
    public void requestSmsCode() {
        loadingDialog.show();
        paramMap.clear();
        // Only the trimmed phone number is sent for this request.
        paramMap.put("phone", etPhone.getText().toString().trim());
        ProtocolHelp.getInstance(ForgetPasswordActivity.this).protocolHelp(paramMap, "/login/clickGetVerificationCodeByForgetPassword", ProtocolManager.HttpMethod.GET, SendSMSBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(error);
            }

            @Override
            public void success(Object object) {
                loadingDialog.dismiss();
                SendSMSBean bean = (SendSMSBean) object;
                if (bean != null) {
                    ToastUtil.showInfoToast(bean.getMessage());
                }
                // The timer is built once with 60000 ms in total and 1000 ms ticks, then restarted
                // on each later success. The get-code view stays disabled during ticks, so no new
                // request can be made until onFinish enables it again.
                if (null == smsCountDownTimer) {
                    smsCountDownTimer = new SmsCountDownTimer(60 * 1000, 1000);
                }
                smsCountDownTimer.start();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate, so the annotated view fields are filled in only once
        // that call returns.
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish callbacks from updating tvGetCode after the
        // activity is destroyed.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        super.onDestroy();
    }




    /**
     * All five views come here through the binding's click listeners, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.tv_back, R.id.tv_empty, R.id.checkbox_eyes, R.id.tv_complete, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_empty:
                // Clearing the text fires the password watcher, which then hides this clear view
                // and the eye checkbox and disables submit.
                etPassword.setText("");
                break;
            case R.id.checkbox_eyes:
                // The CheckBox has already switched its state when the click arrives, so checked
                // means show the password as plain text. Moving the selection to the end
                // afterwards lets typing carry on from the last character.
                if (checkboxEyes.isChecked()) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //把光标位置设置为最后一位
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //把光标位置设置为最后一位
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                break;
            case R.id.tv_complete:
                // The length check runs on the trimmed text, the same text the request sends. The
                // button is only enabled once all three fields are non-empty after
                // trimming.
                if (etPassword.getText().toString().trim().length() < 6) {
                    // A five-character password such as "abc12" stops here with a toast, and no
                    // request is sent.
                    ToastUtil.showInfoToast("密码不能少于六位");
                    return;
                }
                submitNewPassword();
                break;
            case R.id.tv_get_code:
                // This check runs on the untrimmed text, so a phone of only spaces passes it and
                // goes on to isValidNumber.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showInfoToast("请输入手机号码");
                    return;
                }
                if (!CommonUtils.isValidNumber(etPhone.getText().toString())) {
                    ToastUtil.showInfoToast("手机号码格式错误");
                    return;
                }
                // Reached only after both phone checks pass.
                requestSmsCode();
                break;
        }
    }

    /**
     * An inner, non-static class, so its callbacks can reach the activity's tvGetCode.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the get-code view becomes clickable again with a label
            // asking the user to fetch the code again.
            tvGetCode.setText("重新获取");
            tvGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long l) {
            tvGetCode.setEnabled(false);
            // Remaining milliseconds are shown as whole seconds by integer division; for example,
            // 59400 ms becomes "59s". Disabling the view on every tick keeps it unclickable for
            // the whole countdown.
            tvGetCode.setText(l / 1000 + "s");
        }
    }
}
