/*
 * Connects the views of one dynamic-feed row to the fields of
 * HomeDynamicFocusOnAdapter.MyViewHolder, and releases them later. ButterKnife.bind in the
 * holder's constructor finds this class by name and runs its constructor, which looks up seven
 * views by id. unbind nulls them and may be called only once.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;

public class HomeDynamicFocusOnAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which marks the binding as cleared.
   */
  private HomeDynamicFocusOnAdapter.MyViewHolder target;

  @UiThread
  public HomeDynamicFocusOnAdapter$MyViewHolder_ViewBinding(HomeDynamicFocusOnAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw
    // IllegalStateException naming the field, so layout mistakes appear when the holder is
    // created.
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.ivVideoStart = Utils.findRequiredViewAsType(source, R.id.iv_video_start, "field 'ivVideoStart'", ImageView.class);
    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDynamicFocusOnAdapter.MyViewHolder target = this.target;
    // Repeating unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row's views.
    target.rivImage = null;
    target.tvTitle = null;
    target.tvLikeNum = null;
    target.rlLayout = null;
    target.ivVideoStart = null;
    target.civImage = null;
    target.tvName = null;
  }
}
