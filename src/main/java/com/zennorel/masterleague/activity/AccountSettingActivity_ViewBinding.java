/*
 * Binds AccountSettingActivity's title, phone label and two rows from a root view, sends clicks on
 * the password and exit rows to onViewClicked, and undoes all of this in unbind. When only the
 * activity is given, the decor view serves as the root, which is the path
 * ButterKnife.bind(activity) takes.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  /**
   * Held so unbind can remove the row listeners; the activity's own fields are cleared separately.
   */
  private View settingPwdView;

  private View exitView;

  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Fails at once with IllegalStateException if the layout has no such id, and the message names
    // both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.ll_setting_pwd, "field 'llSettingPwd' and method 'onViewClicked'");
    target.llSettingPwd = Utils.castView(view, R.id.ll_setting_pwd, "field 'llSettingPwd'", LinearLayout.class);
    settingPwdView = view;
    // Further taps are ignored until the current click has been dispatched, so a double tap on the
    // exit row does not stack two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onViewClicked'");
    target.llExit = Utils.castView(view, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvPhone = null;
    target.llSettingPwd = null;
    target.llExit = null;

    settingPwdView.setOnClickListener(null);
    settingPwdView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
