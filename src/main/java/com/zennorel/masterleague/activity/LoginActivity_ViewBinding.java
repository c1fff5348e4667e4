/*
 * Binds LoginActivity's views. The constructor finds fifteen views under the source root and
 * assigns them to the activity's fields. Nine of them also get a debounced click listener, and
 * every listener calls the same onViewClicked. unbind nulls the fields, clears the nine listeners
 * and drops target, and it throws if it is called a second time.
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

/**
 * Binds the password login form and routes its nine clickable views to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of the nine clickable views has one field here so that unbind can remove its listener.
   * The six views that are only bound (tvTitle, etPhone, etPassword, llNameLayout, llLayout,
   * llLayoutView) have no such field.
   */
  private View tvCloseView;

  private View tvEmptyView;

  private View checkboxEyesView;

  private View tvForgetPasswordView;

  private View tvLoginView;

  private View tvSmsLoginView;

  private View tvRegisterView;

  private View checkboxView;

  private View tvUserXieyiView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so LoginActivity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: find it, cast it to the field's type, keep
    // a reference for unbind, and attach a listener that forwards to onViewClicked. A missing id
    // or a wrong type fails at once with the description string.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been handled. This keeps a fast double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    tvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // checkbox_eyes is a CheckBox, yet it goes to the same handler as the text views. The clicked
    // view passed in is the only thing that tells the nine sources apart.
    view = Utils.findRequiredView(source, R.id.checkbox_eyes, "field 'checkboxEyes' and method 'onViewClicked'");
    target.checkboxEyes = Utils.castView(view, R.id.checkbox_eyes, "field 'checkboxEyes'", CheckBox.class);
    checkboxEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_name_layout, "field 'llNameLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_login, "field 'tvSmsLogin' and method 'onViewClicked'");
    target.tvSmsLogin = Utils.castView(view, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    tvSmsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A second CheckBox, distinct from checkbox_eyes. Both arrive in onViewClicked with their own
    // view.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_xieyi, "field 'tvUserXieyi' and method 'onViewClicked'");
    target.tvUserXieyi = Utils.castView(view, R.id.tv_user_xieyi, "field 'tvUserXieyi'", TextView.class);
    tvUserXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last view bound. Its layout container is plain, so it gets no listener.
    target.llLayoutView = Utils.findRequiredViewAsType(source, R.id.ll_layout_view, "field 'llLayoutView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails loudly here instead of hitting null references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all fifteen fields lets the views be collected even while the activity object lives
    // on.
    target.tvClose = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvEmpty = null;
    target.checkboxEyes = null;
    target.llNameLayout = null;
    target.tvForgetPassword = null;
    target.tvLogin = null;
    target.llLayout = null;
    target.tvSmsLogin = null;
    target.tvRegister = null;
    target.checkbox = null;
    target.tvUserXieyi = null;
    target.llLayoutView = null;

    // Each listener captured target, so it is detached as well as the stored view reference.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
    checkboxEyesView.setOnClickListener(null);
    checkboxEyesView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSmsLoginView.setOnClickListener(null);
    tvSmsLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    tvUserXieyiView.setOnClickListener(null);
    tvUserXieyiView = null;
  }
}
