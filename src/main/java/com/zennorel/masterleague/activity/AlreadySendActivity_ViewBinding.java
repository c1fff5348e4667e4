/*
 * Binds AlreadySendActivity's title bar, tab layout and view pager from a root view, by default
 * the activity's decor view, and clears the three fields in unbind.
 */
package com.zennorel.masterleague.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class AlreadySendActivity_ViewBinding implements Unbinder {
  private AlreadySendActivity target;

  @UiThread
  public AlreadySendActivity_ViewBinding(AlreadySendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadySendActivity_ViewBinding(AlreadySendActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type, so a mismatched layout fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadySendActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.myTabLayout = null;
    target.myViewpager = null;
  }
}
