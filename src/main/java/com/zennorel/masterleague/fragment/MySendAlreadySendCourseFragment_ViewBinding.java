/*
 * Attaches and detaches the fragment's one list view. The constructor looks up the required
 * WrapRecyclerView by id in the source view and stores it in the target's field, and unbind nulls
 * that field.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class MySendAlreadySendCourseFragment_ViewBinding implements Unbinder {
  private MySendAlreadySendCourseFragment target;

  @UiThread
  public MySendAlreadySendCourseFragment_ViewBinding(MySendAlreadySendCourseFragment target,
      View source) {
    this.target = target;

    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySendAlreadySendCourseFragment target = this.target;
    // Each binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrvList = null;
  }
}
