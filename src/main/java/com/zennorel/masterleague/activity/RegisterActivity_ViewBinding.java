/*
 * Wires a RegisterActivity to its views: each required id is looked up under a root view and cast
 * into the matching activity field, failing at once if the view is missing or of another type.
 * Five of the views also get a click listener that hands the clicked view to the activity's single
 * onViewClicked, where the id picks the action. unbind clears the fields and removes those
 * listeners, and may run only once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

/**
 * Binds the registration form and routes its five clickable views to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The five clickable views are kept here, apart from the activity's fields, so unbind can still
   * reach them to drop their listeners.
   */
  private View tvBackView;

  private View tvGetCodeView;

  private View tvEmptyView;

  private View checkboxEyesView;

  private View tvCompleteView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root given, lookups run over the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description names both field and method, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread after the first, so a quick double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The edit texts take no clicks, so a typed lookup is enough and no View is kept for them.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.checkbox_eyes, "field 'checkboxEyes' and method 'onViewClicked'");
    target.checkboxEyes = Utils.castView(view, R.id.checkbox_eyes, "field 'checkboxEyes'", CheckBox.class);
    checkboxEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.tvEmpty = null;
    target.checkboxEyes = null;
    target.tvComplete = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // inner listener classes.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
    checkboxEyesView.setOnClickListener(null);
    checkboxEyesView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
