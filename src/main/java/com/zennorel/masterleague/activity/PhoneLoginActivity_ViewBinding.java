/*
 * Connects PhoneLoginActivity's fields to views in its layout and routes clicks on seven views to
 * its single onViewClicked handler. The constructor looks up every id, stores the found views into
 * the activity's fields and keeps each clickable view in a field of its own. unbind later uses
 * those fields to remove the listeners and null out the activity's references, so it must run
 * after the constructor and no more than once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private PhoneLoginActivity target;

	private View viewTvBack;
	private View viewTvForgetPassword;
	private View viewTvLogin;
	private View viewTvUserXieyi;
	private View viewTvIdPwdLogin;
	private View viewCheckbox;
	private View viewTvGetCode;

	@UiThread
	public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
		// Uses the window's decor view as the search root, so ids are found anywhere in the
		// activity's window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails if the id is missing from the layout; the description string
		// names the field and method for that failure message.
		view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
		target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
		viewTvBack = view;
		// DebouncingOnClickListener drops clicks that come in before it re-enables itself, so a
		// fast double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
		target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
		target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
		viewTvForgetPassword = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
		target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
		viewCheckbox = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_user_xieyi, "field 'tvUserXieyi' and method 'onViewClicked'");
		target.tvUserXieyi = Utils.castView(view, R.id.tv_user_xieyi, "field 'tvUserXieyi'", TextView.class);
		viewTvUserXieyi = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
		target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
		viewTvLogin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_id_pwd_login, "field 'tvIdPwdLogin' and method 'onViewClicked'");
		target.tvIdPwdLogin = Utils.castView(view, R.id.tv_id_pwd_login, "field 'tvIdPwdLogin'", TextView.class);
		viewTvIdPwdLogin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.llLayoutView = Utils.findRequiredViewAsType(source, R.id.ll_layout_view, "field 'llLayoutView'", LinearLayout.class);
		target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
		target.llNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_name_layout, "field 'llNameLayout'", LinearLayout.class);
		// Bound for its click only; the activity's tvGetCode field is filled by its own
		// findViewById call.
		view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onViewClicked'");
		viewTvGetCode = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// The local copy keeps the target usable below after the field has been cleared.
		PhoneLoginActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the field first makes any later unbind call throw instead of running twice.
		this.target = null;

		target.tvBack = null;
		target.etPhone = null;
		target.etSmsCode = null;
		target.tvForgetPassword = null;
		target.checkbox = null;
		target.tvUserXieyi = null;
		target.tvLogin = null;
		target.tvIdPwdLogin = null;
		target.llLayoutView = null;
		target.llLayout = null;
		target.llNameLayout = null;

		// Each listener holds the final target parameter, so detaching it stops the views from
		// keeping the activity reachable.
		viewTvBack.setOnClickListener(null);
		viewTvBack = null;
		viewTvForgetPassword.setOnClickListener(null);
		viewTvForgetPassword = null;
		viewCheckbox.setOnClickListener(null);
		viewCheckbox = null;
		viewTvUserXieyi.setOnClickListener(null);
		viewTvUserXieyi = null;
		viewTvLogin.setOnClickListener(null);
		viewTvLogin = null;
		viewTvIdPwdLogin.setOnClickListener(null);
		viewTvIdPwdLogin = null;
		viewTvGetCode.setOnClickListener(null);
		viewTvGetCode = null;
	}
}
