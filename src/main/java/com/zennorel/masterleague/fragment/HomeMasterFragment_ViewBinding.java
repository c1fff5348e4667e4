/*
 * Connects HomeMasterFragment's six annotated view fields to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor does all the lookups at once. unbind
 * nulls the fields and the target reference, so the two must run once each, in that order.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.DrawableCenterTextView;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class HomeMasterFragment_ViewBinding implements Unbinder {
  private HomeMasterFragment target;

  @UiThread
  public HomeMasterFragment_ViewBinding(HomeMasterFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so the layout and the field types must stay in agreement.
    target.tvSearchview = Utils.findRequiredViewAsType(source, R.id.tv_searchview, "field 'tvSearchview'", DrawableCenterTextView.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMasterFragment target = this.target;
    // A second unbind throws, which is why HomeMasterFragment drops its unbinder reference after
    // unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchview = null;
    target.wrvList = null;
    target.myTabLayout = null;
    target.tvMessage = null;
    target.llTab = null;
    target.myViewpager = null;
  }
}
