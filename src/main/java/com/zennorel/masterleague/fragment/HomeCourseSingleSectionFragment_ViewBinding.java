/*
 * Wires the fragment's list view: the constructor finds wrv_list in the inflated view and assigns
 * it to wrvList, failing if it is missing or of another type. unbind clears that field and the
 * target, so a second unbind throws.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class HomeCourseSingleSectionFragment_ViewBinding implements Unbinder {
  private HomeCourseSingleSectionFragment target;

  @UiThread
  public HomeCourseSingleSectionFragment_ViewBinding(HomeCourseSingleSectionFragment target,
      View source) {
    this.target = target;

    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCourseSingleSectionFragment target = this.target;
    // target is set to null below, which is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrvList = null;
  }
}
