/*
 * Connects SearchAllListFragment's five view fields to the views with matching ids inside a given
 * root view, and clears them again on unbind. Construction stores the fragment, and unbind uses
 * that stored reference to null every field once, which is what lets the fragment's callbacks
 * detect a destroyed view.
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

public class SearchAllListFragment_ViewBinding implements Unbinder {
  private SearchAllListFragment target;

  @UiThread
  public SearchAllListFragment_ViewBinding(SearchAllListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllListFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once wrvList is null, the fragment's network callbacks return early instead of updating
    // views.
    target.wrvList = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyBtn = null;
    target.ptrFramelayout = null;
  }
}
