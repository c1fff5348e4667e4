/*
 * Connects the twelve view fields of AlreadySendVideoLiveAdapter.MyViewHolder to the widgets of
 * one row and later releases them. The constructor finds each id under the source view, checks it
 * against the expected widget class, and assigns it to the holder. unbind clears its own holder
 * reference first and then nulls the same twelve fields, so a binding can be unbound only once.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;

public class AlreadySendVideoLiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. A null value here means unbind has already run.
   */
  private AlreadySendVideoLiveAdapter.MyViewHolder target;

  /**
   * Every lookup is required: a missing id or a view of the wrong class fails with a message
   * naming the field, before the holder is used.
   */
  @UiThread
  public AlreadySendVideoLiveAdapter$MyViewHolder_ViewBinding(
      AlreadySendVideoLiveAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    AlreadySendVideoLiveAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding stops referencing the holder.
    this.target = null;

    target.civImage = null;
    target.rivImage = null;
    target.tvName = null;
    target.tvLiveType = null;
    target.tvTime = null;
    target.tvJoin = null;
    target.tvMemo = null;
    target.rlLayout = null;
    target.ivGif = null;
    target.tvLiveState = null;
    target.tvLookNum = null;
    target.tvType = null;
  }
}
