/*
 * Lets the user set a new password using an SMS code sent to the phone number held by the
 * application object. initView fills the phone view from MyApplication and wires the title bar,
 * whose right action stays disabled until both the code and password fields have text. Tapping the
 * get-code view validates the number and requests a code by GET; on success a 60-second countdown
 * disables that view and shows the remaining seconds. The right action then requires at least six
 * trimmed password characters before POSTing phone, password and code, and the screen closes on
 * success. Both requests share the inherited paramMap and loadingDialog, and each clears the map
 * before filling it.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.SendSMSBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;

public class SettingPasswordActivity extends BaseActivity
{

    /**
     * 修改新密码
     */
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * Not annotated for binding; initView looks it up with findViewById, and the countdown timer
     * writes to it on every tick.
     */
    TextView tvGetCode;
    /**
     * Created on the first successful code request and reused after that. onDestroy cancels it so
     * that no tick or finish callback touches the views of a destroyed screen.
     */
    private SmsCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initView()
    {
        // Must be assigned before any countdown can run, because both timer callbacks dereference
        // it without a null check.
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        title.setCenterTitle("设置密码");
        title.setRightTitle("确认");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        title.setRightTxtListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The password is trimmed before it is measured, so "  12345 " counts as 5
                // characters and is rejected, while any 6 or more non-padding characters go on to
                // submitNewPassword.
                if (etPassword.getText().toString().trim().length() < 6)
                {
                    ToastUtil.showInfoToast("密码不能少于六位");
                    return;
                } else
                {
                    submitNewPassword();
                }

            }
        });
        // The watchers only react to edits, so the right action keeps whatever enabled state the
        // layout gives it until the first keystroke in either field.
        watchInputs();
        // Both requests read the phone number back from this view rather than from the application
        // object.
        tvPhone.setText(MyApplication.getInstance().getPhone());
    }

    @Override
    protected void initListener2()
    {

    }

    @Override
    protected void initData()
    {

    }

    /**
     * 提交新密码
     */
    public void submitNewPassword()
    {
        loadingDialog.showLoading();
        // The map is shared by both requests, so it is cleared first; otherwise keys left from an
        // earlier call would be sent again.
        paramMap.clear();
        paramMap.put("phone", tvPhone.getText().toString().trim());
        paramMap.put("password", etPassword.getText().toString().trim());
        paramMap.put("code", etSmsCode.getText().toString().trim());
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/user/updateUserPassword", ProtocolManager.HttpMethod.POST, SendSMSBean.class, new ProtocolHelp.HttpCallBack()
        {
            @Override
            public void fail(String errorMessage, int errorCode)
            {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(errorMessage);
            }

            @Override
            public void success(Object object)
            {
                loadingDialog.dismissLoading();

                // The screen closes after any successful response; the bean only decides whether a
                // message is shown.
                SendSMSBean sendSMSBean = (SendSMSBean) object;
                if (sendSMSBean != null)
                {
                    ToastUtil.showInfoToast(sendSMSBean.getMessage());

                }
                finish();
            }
        });
    }


    public void watchInputs()
    {
        etSmsCode.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Each watcher tests its own field through s without trimming and the other field
                // through its view with trimming. The right action is enabled only while both are
                // non-empty and is disabled again as soon as either field is emptied.
                if (!TextUtils.isEmpty(s)
                        && !TextUtils.isEmpty(etPassword.getText().toString().trim()))
                {
                    title.getmTvRight().setEnabled(true);
                } else
                {
                    title.getmTvRight().setEnabled(false);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Mirror of the code-field watcher with the roles of the two fields swapped.
                if (!TextUtils.isEmpty(s)
                        && !TextUtils.isEmpty(etSmsCode.getText().toString().trim()))
                {
                    title.getmTvRight().setEnabled(true);
                } else
                {
                    title.getmTvRight().setEnabled(false);
                }
            }
        });
    }

    public void requestSmsCode()
    {
        loadingDialog.showLoading();
        paramMap.clear();
        // Only the phone number is sent; the countdown starts only in the success path, so after a
        // failed request the user can tap again at once.
        paramMap.put("phone", tvPhone.getText().toString().trim());
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/login/clickGetVerificationCodeByForgetPassword", ProtocolManager.HttpMethod.GET, SendSMSBean.class, new ProtocolHelp.HttpCallBack()
        {
            @Override
            public void fail(String errorMessage, int errorCode)
            {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(errorMessage);
            }

            @Override
            public void success(Object object)
            {
                loadingDialog.dismissLoading();

                SendSMSBean sendSMSBean = (SendSMSBean) object;
                if (sendSMSBean != null)
                {
                    ToastUtil.showInfoToast(sendSMSBean.getMessage());

                }
                //倒计时
                if (countDownTimer == null)
                {
                    // 60 000 ms in total with a tick every 1 000 ms. The one instance is reused,
                    // and calling start again restarts the countdown from the full 60 seconds.
                    countDownTimer = new SmsCountDownTimer(60 * 1000, 1 * 1000);
                }
                countDownTimer.start();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    @OnClick({R.id.tv_phone, R.id.tv_get_code})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_phone:
                break;
            case R.id.tv_get_code:
                // Checks run in order: an empty number first, then the CommonUtils.isValidNumber
                // format check. A request is made only when both pass, and a tap on the phone view
                // does nothing.
                if (TextUtils.isEmpty(tvPhone.getText().toString()))
                {
                    ToastUtil.showInfoToast("请输入手机号码");
                } else if (!CommonUtils.isValidNumber(tvPhone.getText().toString()))
                {
                    ToastUtil.showInfoToast("手机号码格式错误");
                } else
                {
                    requestSmsCode();
                }
                break;
        }
    }

    /**
     * An inner class rather than a static one, so that it can reach the activity's tvGetCode
     * field.
     */
    class SmsCountDownTimer extends CountDownTimer
    {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            tvGetCode.setText("重新获取");
            tvGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Disabled again on every tick, so a request cannot be repeated while the countdown
            // runs. onFinish re-enables the view and sets its retry text.
            tvGetCode.setEnabled(false);
            // Integer division truncates, so 59 400 ms left shows "59s" and 999 ms left shows
            // "0s".
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
