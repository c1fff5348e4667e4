/*
 * Binds the list, the pull-to-refresh frame and the three empty-state views of a
 * DraftsBoxLiveFragment from its inflated layout into the fragment's fields, and nulls those
 * fields on unbind. A second unbind throws because the target reference is already cleared.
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

public class DraftsBoxLiveFragment_ViewBinding implements Unbinder {
  private DraftsBoxLiveFragment target;

  @UiThread
  public DraftsBoxLiveFragment_ViewBinding(DraftsBoxLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The quoted field name
    // appears only in that error.
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftsBoxLiveFragment target = this.target;
    // Guards against unbinding twice, which would otherwise null the fields of a fragment that
    // might be bound again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before its fields, so this binder keeps no reference to the fragment
    // after unbind.
    this.target = null;

    target.wrvList = null;
    target.ptrFramelayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyBtn = null;
  }
}
