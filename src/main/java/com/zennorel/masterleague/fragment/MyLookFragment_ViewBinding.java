/*
 * Binds the tab strip and pager of a MyLookFragment by id from its root view and clears them again
 * on unbind. The lookups fail at bind time if a view is missing or has the wrong type.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;

public class MyLookFragment_ViewBinding implements Unbinder {
  private MyLookFragment target;

  @UiThread
  public MyLookFragment_ViewBinding(MyLookFragment target, View source) {
    this.target = target;

    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the exception above.
    this.target = null;

    target.myTabLayout = null;
    target.myViewpager = null;
  }
}
