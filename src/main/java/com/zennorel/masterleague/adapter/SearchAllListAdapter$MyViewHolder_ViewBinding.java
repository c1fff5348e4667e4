/*
 * Binds the six views of a SearchAllListAdapter row holder (title, content frame, live badge,
 * author name, count label and time) from the row view, and nulls all of them in unbind.
 * ButterKnife.bind in the holder's constructor finds this class by its binary name, so each holder
 * gets one instance.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class SearchAllListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchAllListAdapter.MyViewHolder target;

  @UiThread
  public SearchAllListAdapter$MyViewHolder_ViewBinding(SearchAllListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // framelayout is the container that onBindViewHolder empties and refills with a type-specific
    // content view on every bind.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.tvLiveing = Utils.findRequiredViewAsType(source, R.id.tv_liveing, "field 'tvLiveing'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllListAdapter.MyViewHolder target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.framelayout = null;
    target.tvLiveing = null;
    target.tvName = null;
    target.tvLikeNum = null;
    target.tvTime = null;
  }
}
