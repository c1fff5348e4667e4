/*
 * Connects a chapter row's holder to its inner list view, looked up by id in the source view, and
 * clears that reference when unbind runs for the first time.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class CreatSeriesCourseChapterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CreatSeriesCourseChapterAdapter.MyViewHolder target;

  @UiThread
  public CreatSeriesCourseChapterAdapter$MyViewHolder_ViewBinding(
      CreatSeriesCourseChapterAdapter.MyViewHolder target, View source) {
    this.target = target;

    // This is a required lookup: if the id is missing or the view is not a WrapRecyclerView, it
    // throws an exception naming the field.
    target.wrcClassList = Utils.findRequiredViewAsType(source, R.id.wrc_class_list, "field 'wrcClassList'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatSeriesCourseChapterAdapter.MyViewHolder target = this.target;
    // A second unbind reaches this line, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrcClassList = null;
  }
}
