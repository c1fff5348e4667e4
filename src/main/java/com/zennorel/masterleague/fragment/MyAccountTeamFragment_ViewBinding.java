/*
 * Wires MyAccountTeamFragment's five view fields to views found by id in its layout, and nulls
 * them again on unbind. The constructor runs from ButterKnife.bind in onCreateView, and unbind
 * runs from onDestroyView.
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

public class MyAccountTeamFragment_ViewBinding implements Unbinder {
  private MyAccountTeamFragment target;

  /**
   * A missing id or a view of the wrong type makes the lookup throw, so the layout must contain
   * all five views.
   */
  @UiThread
  public MyAccountTeamFragment_ViewBinding(MyAccountTeamFragment target, View source) {
    this.target = target;

    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
  }

  /**
   * Clearing target before the fields means a repeated call throws rather than clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyAccountTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrvList = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyBtn = null;
    target.ptrFramelayout = null;
  }
}
