/*
 * Binds the tab layout and view pager of HomeLiveFocusOnFragment by id when constructed and sets
 * both fields to null on unbind. Calling unbind again throws IllegalStateException, because the
 * target reference is already cleared.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;

public class HomeLiveFocusOnFragment_ViewBinding implements Unbinder {
  private HomeLiveFocusOnFragment target;

  @UiThread
  public HomeLiveFocusOnFragment_ViewBinding(HomeLiveFocusOnFragment target, View source) {
    this.target = target;

    // The lookups fail at once, with an error naming the field, if a view is missing or has the
    // wrong type.
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLiveFocusOnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTabLayout = null;
    target.myViewpager = null;
  }
}
