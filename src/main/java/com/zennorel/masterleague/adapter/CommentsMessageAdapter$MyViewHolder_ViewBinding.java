/*
 * Connects a comment-message row's holder to the six views in its layout and later releases them.
 * The constructor finds each view by id in the source view and stores it in the holder field of
 * the same name. unbind clears those fields, and it is allowed only once for each binding object.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;

public class CommentsMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value marks the binding as
   * already released.
   */
  private CommentsMessageAdapter.MyViewHolder target;

  @UiThread
  public CommentsMessageAdapter$MyViewHolder_ViewBinding(CommentsMessageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different type makes the lookup throw,
    // naming the quoted field.
    target.titleCivImage = Utils.findRequiredViewAsType(source, R.id.title_civ_image, "field 'titleCivImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReplayContent = Utils.findRequiredViewAsType(source, R.id.tv_replay_content, "field 'tvReplayContent'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.ivReplay = Utils.findRequiredViewAsType(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsMessageAdapter.MyViewHolder target = this.target;
    // Because target is nulled before the fields, a second call fails here and leaves the holder's
    // fields unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCivImage = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvReplayContent = null;
    target.tvCommentContent = null;
    target.ivReplay = null;
  }
}
