/*
 * Assigns AuditingActivity's title bar, tab layout and view pager fields from their ids, and nulls
 * all three on unbind so the activity no longer holds those views.
 */
package com.zennorel.masterleague.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class AuditingActivity_ViewBinding implements Unbinder {
  private AuditingActivity target;

  @UiThread
  public AuditingActivity_ViewBinding(AuditingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditingActivity_ViewBinding(AuditingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws at the check above instead of clearing
    // the fields twice.
    this.target = null;

    target.title = null;
    target.myTabLayout = null;
    target.myViewpager = null;
  }
}
