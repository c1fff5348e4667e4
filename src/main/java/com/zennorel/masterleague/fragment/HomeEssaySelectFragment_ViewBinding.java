/*
 * Binds the three views of HomeEssaySelectFragment by id when constructed and sets those fields to
 * null on unbind. A second unbind throws, because the first one already cleared the target
 * reference.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;
import com.zennorel.masterleague.view.bannerGallery.PtrClassicRefreshLayout;

public class HomeEssaySelectFragment_ViewBinding implements Unbinder {
  private HomeEssaySelectFragment target;

  @UiThread
  public HomeEssaySelectFragment_ViewBinding(HomeEssaySelectFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type.
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEssaySelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImage = null;
    target.wrvList = null;
    target.ptrFramelayout = null;
  }
}
