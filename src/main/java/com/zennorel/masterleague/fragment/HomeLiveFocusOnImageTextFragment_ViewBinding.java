/*
 * Binds the list view of HomeLiveFocusOnImageTextFragment by id and sets it to null on unbind.
 * Unbind throws if it is called again after the target has been cleared.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class HomeLiveFocusOnImageTextFragment_ViewBinding implements Unbinder {
  private HomeLiveFocusOnImageTextFragment target;

  @UiThread
  public HomeLiveFocusOnImageTextFragment_ViewBinding(HomeLiveFocusOnImageTextFragment target,
      View source) {
    this.target = target;

    // Fails with an error naming wrvList if the layout has no such view or the view is not a
    // WrapRecyclerView.
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLiveFocusOnImageTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrvList = null;
  }
}
