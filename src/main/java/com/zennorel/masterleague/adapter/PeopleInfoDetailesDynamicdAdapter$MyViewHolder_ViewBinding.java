/*
 * Looks up every view the dynamic-item holder needs from its inflated row and assigns each to the
 * holder's matching field, cast to the class the adapter expects. unbind sets the same fields back
 * to null. The constructor runs once per holder, and unbind may follow it at most once.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;

public class PeopleInfoDetailesDynamicdAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PeopleInfoDetailesDynamicdAdapter.MyViewHolder target;

  @UiThread
  public PeopleInfoDetailesDynamicdAdapter$MyViewHolder_ViewBinding(
      PeopleInfoDetailesDynamicdAdapter.MyViewHolder target, View source) {
    this.target = target;

    // If an id is missing from the row or points at a view of another class, the lookup throws and
    // names the field from the quoted text. A layout change that drops or retypes one of these
    // views therefore fails when the holder is created rather than later during a bind.
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.ivVideoStart = Utils.findRequiredViewAsType(source, R.id.iv_video_start, "field 'ivVideoStart'", ImageView.class);
    target.llEditeLayout = Utils.findRequiredViewAsType(source, R.id.ll_edite_layout, "field 'llEditeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleInfoDetailesDynamicdAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivImage = null;
    target.tvTitle = null;
    target.tvLookNum = null;
    target.tvLikeNum = null;
    target.tvCommentsNum = null;
    target.rlLayout = null;
    target.ivVideoStart = null;
    target.llEditeLayout = null;
  }
}
