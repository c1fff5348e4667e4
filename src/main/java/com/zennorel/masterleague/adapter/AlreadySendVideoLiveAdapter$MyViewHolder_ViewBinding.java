package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.a1;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;

public class AlreadySendVideoLiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AlreadySendVideoLiveAdapter.MyViewHolder target;

  @a1
  public AlreadySendVideoLiveAdapter$MyViewHolder_ViewBinding(
      AlreadySendVideoLiveAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.civImage = Utils.f(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.rivImage = Utils.f(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    target.tvName = Utils.f(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLiveType = Utils.f(source, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
    target.tvTime = Utils.f(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJoin = Utils.f(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvMemo = Utils.f(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.rlLayout = Utils.f(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.ivGif = Utils.f(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.tvLiveState = Utils.f(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
    target.tvLookNum = Utils.f(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvType = Utils.f(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @androidx.annotation.i_2
  public void unbind() {
    AlreadySendVideoLiveAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the row's views.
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
