/*
 * Binds the five views that a DraftsBoxEssayFragment needs from its inflated layout: the list,
 * three empty-state views and the pull-to-refresh frame. The constructor looks each one up by id
 * and assigns it to the fragment's field, and unbind sets the same fields back to null.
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

public class DraftsBoxEssayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. It is null afterwards, and unbind uses that to detect a
   * second call.
   */
  private DraftsBoxEssayFragment target;

  @UiThread
  public DraftsBoxEssayFragment_ViewBinding(DraftsBoxEssayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different class.
    // The quoted field name is only used in that error message.
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftsBoxEssayFragment target = this.target;
    // A second unbind fails loudly instead of silently clearing fields of a fragment that may
    // already be bound again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so the fragment is no longer
    // reachable from this binder even if clearing is interrupted.
    this.target = null;

    target.wrvList = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyBtn = null;
    target.ptrFramelayout = null;
  }
}
