/*
 * Registration form: one TextWatcher on the phone, code and password fields recomputes, after any
 * edit, whether submit is enabled and whether the password's clear and reveal controls show. The
 * get-code button checks the phone and sends a GET request, and on success a 60-second
 * SmsCountDownTimer keeps that button disabled and shows the seconds left. Submit checks the phone
 * format and a six-character minimum password, then POSTs phone, password and code and closes the
 * screen on success. Both requests share the inherited paramMap and loadingDialog, and the timer
 * is cancelled in onDestroy.
 */
package com.zennorel.masterleague.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.SendSMSBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.request.RequestUrl;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;

/*注册界面: phone, SMS code and password; after a successful registration the user logs in on
 * LoginActivity.*/
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.checkbox_eyes)
    CheckBox checkboxEyes;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Null until the first successful code request, then reused, so later requests restart the
     * same timer rather than stacking new ones.
     */
    private SmsCountDownTimer smsCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setStatusBarColor2(getResources().getColor(R.color.alphe_black_login));
        // Register stays disabled until phone, code and password all have text.
        tvComplete.setEnabled(false);
        // A single watcher serves all three fields, so an edit in any of them re-reads all three,
        // not just the one that changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password is not trimmed here, unlike phone and code: a password of three
                // spaces enables submit, and the click check then trims it to length 0 and rejects
                // it as shorter than six.
                boolean hasPassword = !TextUtils.isEmpty(etPassword.getText());
                tvEmpty.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
                checkboxEyes.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
                tvComplete.setEnabled(hasPassword
                        && !TextUtils.isEmpty(etPhone.getText().toString().trim())
                        && !TextUtils.isEmpty(etSmsCode.getText().toString().trim()));
            }
        };
        etPhone.addTextChangedListener(watcher);
        etSmsCode.addTextChangedListener(watcher);
        etPassword.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener2() {

    }

    /*
     * *请求注册验证码*/
    public void requestSmsCode() {
        // Shown before the call and dismissed first in both callbacks, so it closes whichever way
        // the request ends.
        loadingDialog.show();
        // paramMap is shared with submitRegister; clearing it keeps a previous attempt's password
        // and code out of this GET.
        paramMap.clear();
        paramMap.put("phone", etPhone.getText().toString().trim());
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, RequestUrl.CLICKGETVERIFICATIONCODEBYREGISTER, ProtocolManager.HttpMethod.GET, SendSMSBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(error);
            }

            @Override
            public void success(Object object) {
                loadingDialog.dismiss();
                SendSMSBean bean = (SendSMSBean) object;
                // The toast needs a parsed bean, but the countdown starts whether or not one came
                // back.
                if (bean != null) {
                    ToastUtil.showInfoToast(bean.getMessage());
                }
                if (null == smsCountDownTimer) {
                    // 60,000 ms in 1,000 ms steps: onTick runs about once a second and truncates,
                    // e.g. 45,300 ms left shows 45s.
                    smsCountDownTimer = new SmsCountDownTimer(60 * 1000, 1000);
                }
                // On a reused timer, start() begins again from the full 60 seconds.
                smsCountDownTimer.start();
            }
        });
    }

    /*
     * *提交注册*/
    public void submitRegister() {
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("phone", etPhone.getText().toString().trim());
        paramMap.put("password", etPassword.getText().toString().trim());
        paramMap.put("code", etSmsCode.getText().toString().trim());
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, RequestUrl.INSERTUSER, ProtocolManager.HttpMethod.POST, SendSMSBean.class, new ProtocolHelp.HttpCallBack() {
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
                    ToastUtil.showSuccessToast(bean.getMessage());
                }
                // Back to the login screen, where the new account logs in.
                finish();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_get_code, R.id.tv_empty, R.id.checkbox_eyes, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Each failure toasts and returns, so an empty or malformed phone sends no request
                // and starts no countdown.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showInfoToast("请输入手机号码");
                    return;
                }
                if (!CommonUtils.isValidNumber(etPhone.getText().toString())) {
                    ToastUtil.showInfoToast("手机号码格式错误");
                    return;
                }
                requestSmsCode();
                break;
            case R.id.tv_empty:
                // Emptying the field fires the watcher, which hides this button and the eye toggle
                // and disables submit.
                etPassword.setText("");
                break;
            case R.id.checkbox_eyes:
                // Checked shows the password as plain text, unchecked masks it again.
                etPassword.setTransformationMethod(checkboxEyes.isChecked()
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the display mode changes.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.tv_complete:
                // The button is only enabled when all three fields have text, so only the phone
                // format and a trimmed password of at least six characters are checked here; the
                // code is sent as typed.
                if (!CommonUtils.isValidNumber(etPhone.getText().toString().trim())) {
                    ToastUtil.showInfoToast("手机号码格式错误");
                    return;
                }
                if (etPassword.getText().toString().trim().length() < 6) {
                    ToastUtil.showInfoToast("密码不能少于六位");
                    return;
                }
                submitRegister();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Null if no code request ever succeeded; cancelling stops ticks from writing to the views
        // of a finished screen.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Keeps the get-code button disabled, showing the seconds left, until the countdown ends.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取");
            tvGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long l) {
            // Set on every tick, so the button stays untappable while the count runs.
            tvGetCode.setEnabled(false);
            tvGetCode.setText(l / 1000 + "s");
        }
    }
}
