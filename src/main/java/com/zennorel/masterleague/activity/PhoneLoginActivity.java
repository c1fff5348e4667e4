/*
 * Runs the SMS-code login screen: a phone number is checked and sent to request a code, success
 * starts a 60-second countdown on the get-code button, and the phone, code and push cid are then
 * posted to log in. The two text watchers and the checkbox click decide when the login button is
 * enabled. Each request clears the inherited paramMap before filling it, so only that request's
 * keys are sent. A successful login stores the returned tokens and ids in MyApplication, signs in
 * to chat, posts an EventBus message and finishes; a failure restores the controls disabled at
 * submit.
 */
package com.zennorel.masterleague.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.AgreementBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.LoginBean;
import com.zennorel.masterleague.bean.SendSMSBean;
import com.zennorel.masterleague.im.chat.ChatRoomManager;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import org.greenrobot.eventbus.EventBus;

public class PhoneLoginActivity extends BaseActivity {
	@BindView(R.id.tv_back) TextView tvBack;
	@BindView(R.id.et_phone) EditText etPhone;
	@BindView(R.id.et_sms_code) EditText etSmsCode;
	@BindView(R.id.tv_forget_password) TextView tvForgetPassword;
	@BindView(R.id.checkbox) CheckBox checkbox;
	@BindView(R.id.tv_user_xieyi) TextView tvUserXieyi;
	@BindView(R.id.tv_login) TextView tvLogin;
	@BindView(R.id.tv_id_pwd_login) TextView tvIdPwdLogin;
	private Intent intent;
	@BindView(R.id.ll_layout_view) LinearLayout llLayoutView;
	@BindView(R.id.ll_layout) LinearLayout llLayout;
	@BindView(R.id.ll_name_layout) LinearLayout llNameLayout;
	/**
	 * Created on the first successful code request and reused after that; onDestroy cancels it.
	 */
	private CodeCountDownTimer countDownTimer;
	/**
	 * Not a bound field: initView finds it with findViewById, and the binding class only attaches
	 * its click listener.
	 */
	private TextView tvGetCode;
	/**
	 * Static, so it is shared by every instance of this screen and outlives this one. This class
	 * sets it to true on login and clears it in onCreate, and while it is true the back key is
	 * swallowed in onKeyDown.
	 */
	private static boolean loggedIn;

	@Override
	protected int getLayoutId() {
		// Pan mode shifts the window up to keep the focused field visible instead of resizing the
		// layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		return R.layout.activity_login_phone;
	}

	@Override
	protected void initView() {
		tvGetCode = findViewById(R.id.tv_get_code);
		loadingAnimation = (AnimationDrawable) getResources().
				getDrawable(R.drawable.text_animation);
		// The bounds are needed because setCompoundDrawables draws a drawable at its own bounds,
		// which would otherwise be empty; 20dp keeps the spinner the size of an icon beside the
		// login text.
		loadingAnimation.setBounds(0, 0, CommonUtils.dp2px(this, 20), CommonUtils.dp2px(this, 20));

		tvUserXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );

		setStatusBarColor2(getResources().getColor(R.color.alphe_black_login));

		addInputWatchers();

		// One LayoutParams instance is shared by both keyboard callbacks; each one changes its
		// margins and sets it again so the layout picks up the new top margin (40dp while the
		// keyboard is up, 0 when hidden).
		layoutParams = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT);

		//顶部名称在键盘弹起的时候显示，键盘收起时隐藏
		KeyboardUtils.registerKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
			@Override
			public void keyboardShow(int height) {
				llNameLayout.setVisibility(View.VISIBLE);
				layoutParams.setMargins(0, CommonUtils.dp2px(PhoneLoginActivity.this, 40), 0, 0);
				llLayout.setLayoutParams(layoutParams);
			}

			@Override
			public void keyboardHide(int height) {
				llNameLayout.setVisibility(View.GONE);
				layoutParams.setMargins(0, 0, 0, 0);
				llLayout.setLayoutParams(layoutParams);
			}
		});
	}

	/**
	 * Created in initView and changed only by the keyboard listener registered there.
	 */
	private RelativeLayout.LayoutParams layoutParams;
	private AnimationDrawable loadingAnimation ;//登录时按钮的Loading动画
	@Override
	protected void initData() {

	}

	@Override
	protected void initListener2() {

	}

	private void addInputWatchers() {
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

				// Login is enabled only when both fields are non-empty and the agreement box is
				// checked. The checks here, for the SMS field and for the checkbox click must stay
				// in step. The edited text is trimmed, so spaces alone don't count as input.
				if(!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etSmsCode.getText().toString().trim())
						&& checkbox.isChecked()){
					tvLogin.setEnabled(true);
				}else {
					tvLogin.setEnabled(false);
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

				if(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etPhone.getText().toString().trim())
						&& checkbox.isChecked()){
					tvLogin.setEnabled(true);
				}else {
					tvLogin.setEnabled(false);
				}
			}
		});
	}

	@OnClick({R.id.tv_forget_password, R.id.checkbox, R.id.tv_back, R.id.tv_login, R.id.tv_user_xieyi,
			R.id.tv_id_pwd_login, R.id.tv_get_code})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_forget_password:
				intent = new Intent(this, ForgetPasswordActivity.class);
				startActivity(intent);
				break;
			case R.id.checkbox:
				// CheckBox toggles itself before its click listener runs, so isChecked already
				// holds the new state here.
				if(checkbox.isChecked()
						&& !TextUtils.isEmpty(etSmsCode.getText().toString().trim())
						&& !TextUtils.isEmpty(etPhone.getText().toString().trim())){
					tvLogin.setEnabled(true);
				}else {
					tvLogin.setEnabled(false);
				}
				break;
			case R.id.tv_back:
			case R.id.tv_id_pwd_login:
				finish();
				break;
			case R.id.tv_login:
				//登录过程中的几秒钟禁止点击页面上的其他按钮
				tvLogin.setCompoundDrawables(loadingAnimation, null,null,null); // 设置动画
				loadingAnimation.start();   // 开始动画
				tvLogin.setText("登录中…");
				CommonUtils.hideSoftKeyboard(tvLogin);
				// tvLogin is disabled along with the rest, so a second tap can't send a second
				// login while the first is pending. Only the fail callback enables them again; on
				// success the screen finishes.
				CommonUtils.disableViews(etPhone, checkbox, tvForgetPassword,
						tvLogin, tvUserXieyi, tvIdPwdLogin, tvGetCode, etSmsCode);

				loginByPhone();
				break;
			case R.id.tv_user_xieyi:
				requestServiceAgreement();
				break;
			case R.id.tv_get_code:
				// The empty check comes first so an empty field gets its own message before the
				// format check runs.
				if(TextUtils.isEmpty(etPhone.getText().toString())){
					ToastUtil.showInfoToast("请输入手机号码");
					return;
				}else if(!CommonUtils.isPhoneNumber(etPhone.getText().toString())){
					ToastUtil.showInfoToast("手机号码格式错误");
					return;
				}
				requestSmsCode();
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 登录成功后屏蔽返回键
		if (keyCode == KeyEvent.KEYCODE_BACK && loggedIn) {
			// Returning true consumes the back key, so the default handling that would finish the
			// activity never runs.
			return true;
		}
		// 其他键正常处理
		return super.onKeyDown(keyCode, event);
	}

	public void requestServiceAgreement() {
		// Cleared because the same map also carries phone and code for the other requests; this
		// GET sends no parameters.
		paramMap.clear();
		loadingDialog.showLoading();
		ProtocolHelp
				.getInstance(PhoneLoginActivity.this)
				.protocolHelp(paramMap, "/agreement/getServiceAgreement", ProtocolManager
								.HttpMethod.GET,
						AgreementBean.class,
						new ProtocolHelp.HttpCallBack() {
							@Override
							public void success(Object o) {
								loadingDialog.hideLoading();
								AgreementBean bean = (AgreementBean) o;
								// If the response or its data is null, nothing opens; the loading
								// dialog has already been hidden either way.
								if (bean != null) {
									AgreementBean.DataBean dataBean = bean.getData();
									if(dataBean != null){
										intent = new Intent(PhoneLoginActivity.this, XieYiActivity.class);
										intent.putExtra("url", dataBean.getUrl());
										intent.putExtra("from", "SERVICE");
										startActivity(intent);
									}
								}
							}

							@Override
							public void fail(String msg, int error) {
								loadingDialog.hideLoading();
								ToastUtil.showInfoToast(msg);
							}
						});
	}

	public void requestSmsCode() {
		loadingDialog.showLoading();
		paramMap.clear();
		paramMap.put("phone", etPhone.getText().toString().trim());
		ProtocolHelp
				.getInstance(PhoneLoginActivity.this)
				.protocolHelp(paramMap, "/login" +
								"/clickGetVerificationCodeByVerificationCodeLogin",
						ProtocolManager
								.HttpMethod.GET, SendSMSBean.class,
						new ProtocolHelp.HttpCallBack() {
							@Override
							public void success(Object o) {
								loadingDialog.hideLoading();
								SendSMSBean info = (SendSMSBean) o;
								if (info != null) {
									ToastUtil.showInfoToast(info.getMessage());
								}

								// The timer is started only after the server answers; a failed
								// request leaves the get-code button clickable.
								if (countDownTimer == null) {
									// 总共60秒，每秒回调一次onTick方法
									countDownTimer = new CodeCountDownTimer(60000, 1000);
								}
								countDownTimer.start();
							}

							@Override
							public void fail(String msg, int error) {
								loadingDialog.hideLoading();
								ToastUtil.showInfoToast(msg);
							}
						});
	}

	/**
	 * Each tick disables the get-code button and shows the remaining whole seconds; onFinish
	 * enables it again with retry text.
	 */
	class CodeCountDownTimer extends CountDownTimer {

		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			tvGetCode.setText("重新获取");
			tvGetCode.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			tvGetCode.setEnabled(false);
			// Integer division truncates, so 45300 ms remaining shows as "45s".
			tvGetCode.setText(millisUntilFinished / 1000 + "s");
		}
	}

	public void loginByPhone() {
		paramMap.clear();
		paramMap.put("phone", etPhone.getText().toString().trim());
		paramMap.put("code", etSmsCode.getText().toString().trim());
		// The push client id from MyApplication is sent with the phone and code.
		paramMap.put("cid", MyApplication.getInstance().getGtCid());
		ProtocolHelp
				.getInstance(PhoneLoginActivity.this)
				.protocolHelp(paramMap, "/login/userLoginByPhoneCode", ProtocolManager
								.HttpMethod.POST,
						LoginBean.class,
						new ProtocolHelp.HttpCallBack() {
							@Override
							public void success(Object o) {
								LoginBean bean = (LoginBean) o;
								if (bean != null) {
									// Set before finish so that back presses arriving before the
									// screen closes are swallowed in onKeyDown.
									loggedIn = true;
									MyApplication.getInstance().setLoggedIn(true);
									MyApplication.getInstance().setToken(bean.getToken());
									MyApplication.getInstance().setRyToken(bean.getImToken());
									MyApplication.getInstance().setPhone(bean.getPhone());
									MyApplication.getInstance().setUserId(bean.getUserid());

									ChatRoomManager.connect(bean.getImToken(), null);
									if (bean.getHeadPortrait() != null) Uri.parse(bean.getHeadPortrait());
									// The numeric user id is turned into a string by concatenating
									// it with an empty string.
									ChatRoomManager.login(bean.getUserid() + "",
											bean.getUsernick(),
											bean.getHeadPortrait());
									ToastUtil.showSuccessToast(bean.getMessage());

									// from and to tag the message with this screen as sender and
									// LoginActivity as the intended receiver.
									EventBusMsg msg = new EventBusMsg();
									msg.from = "PhoneLoginActivity";
									msg.to = "LoginActivity";
									EventBus.getDefault().post(msg);

									finish();
								}
							}

							@Override
							public void fail(String msg, int error) {
								ToastUtil.showInfoToast(msg);
								// Undoes every step taken on the login click: animation, drawable,
								// text and the disabled views.
								loadingAnimation.stop();
								tvLogin.setCompoundDrawables(getResources().
										getDrawable(R.drawable.alphabg),null,null,null);
								tvLogin.setText("登录");
								//恢复进行点击
								CommonUtils.enableViews(etPhone, checkbox,
										tvForgetPassword, tvLogin, tvUserXieyi,
										tvIdPwdLogin, tvGetCode, etSmsCode);
							}
						});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// The flag is static, so a value left from an earlier login would otherwise block the back
		// key on this new screen.
		loggedIn = false;
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops onTick and onFinish from updating tvGetCode after the activity is
		// destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
