/*
 * Links HomeDynamicFocusOnFragment's five annotated view fields to views found by id in the
 * inflated layout and sets them back to null on unbind. ButterKnife's required lookup throws if
 * any id is missing or has the wrong view type, so the layout must hold the list, the empty-state
 * image, text and button, and the pull-to-refresh frame.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeDynamicFocusOnFragment_ViewBinding implements Unbinder {
  private HomeDynamicFocusOnFragment target;

  @UiThread
  public HomeDynamicFocusOnFragment_ViewBinding(HomeDynamicFocusOnFragment target, View source) {
    this.target = target;

    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDynamicFocusOnFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again;
    // afterwards every bound field of the fragment is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrvList = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyBtn = null;
    target.ptrFramelayout = null;
  }
}
