/*
 * Binds a LikeMeMessageActivity's title bar, empty-state layout and list to views found by
 * resource id, and clears those fields again in unbind.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class LikeMeMessageActivity_ViewBinding implements Unbinder {
  private LikeMeMessageActivity target;

  @UiThread
  public LikeMeMessageActivity_ViewBinding(LikeMeMessageActivity target) {
    // With no explicit source view, the ids are looked up under the window's decor view, so the
    // activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeMeMessageActivity_ViewBinding(LikeMeMessageActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeMeMessageActivity target = this.target;
    // A second unbind throws instead of clearing fields of an activity this binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llEmpty = null;
    target.wrvList = null;
  }
}
