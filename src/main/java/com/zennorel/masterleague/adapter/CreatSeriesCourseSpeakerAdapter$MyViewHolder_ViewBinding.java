/*
 * Connects a speaker row's holder to its name view, looked up by id in the source view, and clears
 * that reference on the first unbind.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class CreatSeriesCourseSpeakerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CreatSeriesCourseSpeakerAdapter.MyViewHolder target;

  @UiThread
  public CreatSeriesCourseSpeakerAdapter$MyViewHolder_ViewBinding(
      CreatSeriesCourseSpeakerAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A required lookup: if the id is missing or the view is not a TextView, it throws an
    // exception naming the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatSeriesCourseSpeakerAdapter.MyViewHolder target = this.target;
    // Reached on a repeated unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
