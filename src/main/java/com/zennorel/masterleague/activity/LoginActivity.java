/*
 * Runs password login. The phone and password fields, the agreement checkbox and the text watchers
 * decide when the login button is enabled; pressing it locks the form, shows an animated drawable
 * on the button and posts the credentials. On failure the form is unlocked and restored. On
 * success the returned tokens and user data are stored in the application object, the chat connect
 * and login calls are made, and the screen closes. The static loggingIn flag links the click, both
 * callbacks and onKeyDown, so Back is swallowed while a request is pending. EventBus messages from
 * the SMS login and register screens also close this screen.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.AgreementBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.LoginBean;
import com.zennorel.masterleague.im.chat.ChatRoomManager;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.checkbox_eyes)
    CheckBox checkboxEyes;
    @BindView(R.id.ll_name_layout)
    LinearLayout llNameLayout;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_user_xieyi)
    TextView tvUserXieyi;
    @BindView(R.id.ll_layout_view)
    LinearLayout llLayoutView;
    /**
     * A single params object reused by both keyboard callbacks. Because it is a RelativeLayout
     * params object, llLayout has to sit in a RelativeLayout parent.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * The last intent built for navigation; each navigating click or agreement response overwrites
     * it.
     */
    private Intent intent;
    private AnimationDrawable loadingDrawable;
    /**
     * Static, so it is shared by every instance of this screen and outlives any one of them. It is
     * set before login() and cleared in the callbacks.
     */
    private static boolean loggingIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Sets pan mode as a side effect of supplying the layout id, so the window is panned
        // rather than resized when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The animation is sized to 20dp square here because setCompoundDrawables draws with the
        // bounds already set and does not set them itself.
        loadingDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.text_animation);
        loadingDrawable.setBounds(0, 0, CommonUtils.dp2px(this, 20), CommonUtils.dp2px(this, 20));
        // Registered here and unregistered in onDestroy. The subscriber below finishes this screen
        // on messages from the other login flows.
        EventBus.getDefault().register(this);
        tvUserXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        setStatusBarColor2(getResources().getColor(R.color.alphe_black_login));
        addTextWatchers();
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // When the keyboard shows, the header row appears, the title hides and the form is pushed
        // down 40dp; when the keyboard hides, all three are reversed.
        KeyboardUtils.setKeyboardListener(LoginActivity.this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                llNameLayout.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                layoutParams.setMargins(0, CommonUtils.dp2px(LoginActivity.this, 40), 0, 0);
                llLayout.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {
                llNameLayout.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                layoutParams.setMargins(0, 0, 0, 0);
                llLayout.setLayoutParams(layoutParams);
            }
        });
    }

    private void addTextWatchers() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when the phone text is non-empty, the trimmed
                // password is non-empty and the agreement box is checked. For example, phone "138"
                // with password "  " leaves the button disabled.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(etPassword.getText().toString().trim()) || !checkbox.isChecked()) {
                    tvLogin.setEnabled(false);
                } else {
                    tvLogin.setEnabled(true);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text, even spaces, shows the clear and eye controls, but the button still
                // needs trimmed non-empty values in both fields plus the checked box.
                if (!TextUtils.isEmpty(s)) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    checkboxEyes.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(etPhone.getText().toString().trim()) || !checkbox.isChecked()) {
                        tvLogin.setEnabled(false);
                    } else {
                        tvLogin.setEnabled(true);
                    }
                } else {
                    // An empty password hides both controls and always disables the button.
                    tvEmpty.setVisibility(View.GONE);
                    checkboxEyes.setVisibility(View.GONE);
                    tvLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener2() {

    }


    public void requestAgreement() {
        // Fetches the agreement URL and opens it in XieYiActivity with the "SERVICE" origin;
        // nothing opens if the response or its data is null.
        loadingDialog.show();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/agreement/getServiceAgreement", ProtocolManager.HttpMethod.GET, AgreementBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String s, int code) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(s);
            }

            @Override
            public void success(Object o) {
                loadingDialog.dismiss();
                AgreementBean agreementBean = (AgreementBean) o;
                if (agreementBean != null) {
                    AgreementBean.DataBean data = agreementBean.getData();
                    if (data != null) {
                        intent = new Intent(LoginActivity.this, XieYiActivity.class);
                        intent.putExtra("url", data.getUrl());
                        intent.putExtra("from", "SERVICE");
                        startActivity(intent);
                    }
                }


            }
        });
    }

    public void login() {
        // Sends the trimmed phone and password plus the client id held by the application object.
        paramMap.clear();
        paramMap.put("phone", etPhone.getText().toString().trim());
        paramMap.put("password", etPassword.getText().toString().trim());
        paramMap.put("cid", MyApplication.getInstance().getGtCid());
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/login/userLogin", ProtocolManager.HttpMethod.POST, LoginBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String s, int code) {
                ToastUtil.showInfoToast(s);
                // Undoes the loading state set by the login click: it stops the animation, swaps
                // in the alphabg drawable, restores the label, re-enables every view that was
                // disabled and clears loggingIn so Back works again.
                loadingDrawable.stop();
                tvLogin.setCompoundDrawables(getResources().getDrawable(R.drawable.alphabg), null, null, null);
                tvLogin.setText("登录");
                CommonUtils.enableViews(etPhone, etPassword, tvEmpty, checkbox, checkboxEyes, tvForgetPassword, tvLogin, tvSmsLogin, tvRegister, tvUserXieyi);
                loggingIn = false;
            }

            @Override
            public void success(Object o) {
                LoginBean loginBean = (LoginBean) o;
                // With a null body nothing is reset, so loggingIn stays true and the form stays
                // disabled. Otherwise the session state is stored before the chat connect and
                // login calls, and finish closes the screen.
                if (loginBean != null) {
                    loggingIn = false;
                    MyApplication.getInstance().setLoggedIn(true);
                    MyApplication.getInstance().setToken(loginBean.getToken());
                    MyApplication.getInstance().setRyToken(loginBean.getImToken());
                    MyApplication.getInstance().setPhone(loginBean.getPhone());
                    MyApplication.getInstance().setUserId(loginBean.getUserid());
                    ChatRoomManager.connect(loginBean.getImToken(), null);
                    ChatRoomManager.login(loginBean.getUserid() + "", loginBean.getUsernick(), loginBean.getHeadPortrait());
                    ToastUtil.showSuccessToast(loginBean.getMessage());
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.tv_close, R.id.tv_sms_login, R.id.tv_register, R.id.tv_user_xieyi, R.id.tv_empty, R.id.checkbox_eyes, R.id.tv_forget_password, R.id.checkbox, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_sms_login:
                intent = new Intent(LoginActivity.this, PhoneLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_register:
                intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_user_xieyi:
                requestAgreement();
                break;
            case R.id.tv_empty:
                etPassword.setText("");
                break;
            case R.id.checkbox_eyes:
                // Switches between plain and masked password text, and the cursor is put back at
                // the end after each switch.
                if (checkboxEyes.isChecked()) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                break;
            case R.id.tv_forget_password:
                intent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.checkbox:
                // Re-runs the same enabling rule as the text watchers, since checking or
                // unchecking the box changes no text and so fires no watcher.
                if (!checkbox.isChecked() || TextUtils.isEmpty(etPhone.getText().toString().trim()) || TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    tvLogin.setEnabled(false);
                } else {
                    tvLogin.setEnabled(true);
                }
                break;
            case R.id.tv_login:
                // Order matters: the drawable is attached and started, the views are disabled and
                // loggingIn is set before login() is called, so the failure callback has a loading
                // state to undo.
                tvLogin.setCompoundDrawables(loadingDrawable, null, null, null);
                loadingDrawable.start();
                tvLogin.setText("登录中…");
                CommonUtils.setLoadingView(tvLogin);
                CommonUtils.disableViews(etPhone, etPassword, tvEmpty, checkbox, checkboxEyes, tvForgetPassword, tvLogin, tvSmsLogin, tvRegister, tvUserXieyi);
                loggingIn = true;
                login();
                break;
        }
    }


    @Subscribe
    public void onEventMainThread(Object o) {
        if (o instanceof EventBusMsg) {
            EventBusMsg eventBusMsg = (EventBusMsg) o;
            if (eventBusMsg.from.equals("PhoneLoginActivity") && eventBusMsg.to.equals("LoginActivity")) {
                finish();
            } else if (eventBusMsg.from.equals("RegisterActivity") && eventBusMsg.to.equals("LoginActivity")) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus holds no reference to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While loggingIn is true the Back key is consumed, so the screen cannot be left
        // mid-request; other keys, and Back when idle, get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && loggingIn) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
