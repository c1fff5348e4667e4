/*
 * Looks up my_tab_layout and my_viewpager in the given view and assigns them to the fragment's
 * fields when constructed. Unbind sets those fields back to null.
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

public class PeopleInfoDetailesCourseFragment_ViewBinding implements Unbinder {
  private PeopleInfoDetailesCourseFragment target;

  @UiThread
  public PeopleInfoDetailesCourseFragment_ViewBinding(PeopleInfoDetailesCourseFragment target,
      View source) {
    this.target = target;

    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleInfoDetailesCourseFragment target = this.target;
    // Because target is cleared after the first unbind, a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTabLayout = null;
    target.myViewpager = null;
  }
}
