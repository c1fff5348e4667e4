/*
 * Connects the activity's title bar and list fields to views found by id under a root view, and
 * clears them again on unbind. The single-argument constructor uses the window's decor view as
 * that root. Unbind works only once, because a second call finds the target already cleared and
 * throws.
 */
package com.zennorel.masterleague.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class SelectDynamicTagActivity_ViewBinding implements Unbinder {
  private SelectDynamicTagActivity target;

  @UiThread
  public SelectDynamicTagActivity_ViewBinding(SelectDynamicTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDynamicTagActivity_ViewBinding(SelectDynamicTagActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has the wrong
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDynamicTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.wrvList = null;
  }
}
