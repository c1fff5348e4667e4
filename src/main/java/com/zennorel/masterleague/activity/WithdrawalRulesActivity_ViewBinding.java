/*
 * Fills WithdrawalRulesActivity's single title field from its view tree, and clears that field
 * again on unbind.
 */
package com.zennorel.masterleague.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class WithdrawalRulesActivity_ViewBinding implements Unbinder {
  private WithdrawalRulesActivity target;

  @UiThread
  public WithdrawalRulesActivity_ViewBinding(WithdrawalRulesActivity target) {
    // The decor view is the search root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalRulesActivity_ViewBinding(WithdrawalRulesActivity target, View source) {
    this.target = target;

    // Throws if R.id.title is absent or is not a TitleBar.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalRulesActivity target = this.target;
    // Because target is set to null below, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
