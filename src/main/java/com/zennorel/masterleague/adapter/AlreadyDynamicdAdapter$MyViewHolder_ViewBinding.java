/*
 * Connects the view fields of AlreadyDynamicdAdapter.MyViewHolder to the widgets inside one row
 * and clears them again. The constructor looks up eleven ids under the source view and stores each
 * one, cast to its expected widget class, in the matching holder field. unbind first drops its own
 * reference to the holder and then nulls the same eleven fields, so each binding can be unbound
 * only once.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;

public class AlreadyDynamicdAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private AlreadyDynamicdAdapter.MyViewHolder target;

  /**
   * Each lookup fails at once if the id is missing from the row or the view is not of the given
   * class. The failure message names the field, so a layout mismatch shows up on the first bind.
   */
  @UiThread
  public AlreadyDynamicdAdapter$MyViewHolder_ViewBinding(AlreadyDynamicdAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.ivVideoStart = Utils.findRequiredViewAsType(source, R.id.iv_video_start, "field 'ivVideoStart'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.llEditeLayout = Utils.findRequiredViewAsType(source, R.id.ll_edite_layout, "field 'llEditeLayout'", LinearLayout.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    AlreadyDynamicdAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer keeps the holder reachable.
    this.target = null;

    target.rivImage = null;
    target.tvTitle = null;
    target.tvLookNum = null;
    target.tvLikeNum = null;
    target.tvCommentsNum = null;
    target.rlLayout = null;
    target.ivVideoStart = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvLook = null;
    target.llEditeLayout = null;
  }
}
