/*
 * Links HomeLiveImageTextEndFragment to its layout. The constructor copies five views from the
 * root view into the fragment's fields, and unbind sets them back to null.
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

public class HomeLiveImageTextEndFragment_ViewBinding implements Unbinder {
  private HomeLiveImageTextEndFragment target;

  @UiThread
  public HomeLiveImageTextEndFragment_ViewBinding(HomeLiveImageTextEndFragment target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of a different class fails at
    // bind time instead of leaving a null field.
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLiveImageTextEndFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the fragment once unbind
    // returns.
    this.target = null;

    target.wrvList = null;
    target.ptrFramelayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyBtn = null;
  }
}
