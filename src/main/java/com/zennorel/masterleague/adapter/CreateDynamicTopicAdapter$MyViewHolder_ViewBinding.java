/*
 * Finds the topic row's two TextViews by id under the row view and stores them in the holder,
 * failing at once if either is missing or not a TextView; unbind nulls both and works only once.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

/**
 * Fills the holder's topic text and its add/delete button from the row view.
 */
public class CreateDynamicTopicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CreateDynamicTopicAdapter.MyViewHolder target;

  @UiThread
  public CreateDynamicTopicAdapter$MyViewHolder_ViewBinding(CreateDynamicTopicAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvTopicAction = Utils.findRequiredViewAsType(source, R.id.tv_topic_action, "field 'tvTopicAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDynamicTopicAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopic = null;
    target.tvTopicAction = null;
  }
}
