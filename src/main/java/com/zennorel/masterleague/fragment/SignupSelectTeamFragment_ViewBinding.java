/*
 * Connects SignupSelectTeamFragment's five view fields to the views in the layout given to
 * ButterKnife.bind, and clears them on unbind.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SignupSelectTeamFragment_ViewBinding implements Unbinder {
  private SignupSelectTeamFragment target;

  /**
   * Each lookup throws if its id is absent from source or the view has another type, and the
   * message names the field.
   */
  @UiThread
  public SignupSelectTeamFragment_ViewBinding(SignupSelectTeamFragment target, View source) {
    this.target = target;

    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
  }

  /**
   * Nulls all five fields. Calling it again throws, which is why the fragment sets its unbinder to
   * null after one call.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignupSelectTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrvList = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyBtn = null;
    target.ptrFramelayout = null;
  }
}
