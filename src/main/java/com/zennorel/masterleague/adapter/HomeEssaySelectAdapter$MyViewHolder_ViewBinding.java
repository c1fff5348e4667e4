/*
 * Connects HomeEssaySelectAdapter.MyViewHolder to the views of its row layout and later
 * disconnects it. Construction resolves each id in source, casts the view to the expected class
 * and stores it directly in the matching holder field, so those fields cannot be private. unbind
 * can run a single time: it forgets the holder and then sets each bound field back to null.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeEssaySelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is the check against unbinding twice.
   */
  private HomeEssaySelectAdapter.MyViewHolder target;

  /**
   * Main-thread only. A required lookup throws IllegalStateException naming the quoted field when
   * its id is absent or the view's class does not match.
   */
  @UiThread
  public HomeEssaySelectAdapter$MyViewHolder_ViewBinding(HomeEssaySelectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llContentImageView = Utils.findRequiredViewAsType(source, R.id.ll_content_image_view, "field 'llContentImageView'", LinearLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.tvGiveLike = Utils.findRequiredViewAsType(source, R.id.tv_give_like, "field 'tvGiveLike'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvNoLike = Utils.findRequiredViewAsType(source, R.id.tv_no_like, "field 'tvNoLike'", TextView.class);
    target.llMoreView = Utils.findRequiredViewAsType(source, R.id.ll_more_view, "field 'llMoreView'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call it. Clearing this.target first makes any second call
   * throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeEssaySelectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, the holder no longer references the row's views.
    target.civImage = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.llContentImageView = null;
    target.flowlayout = null;
    target.tvComments = null;
    target.tvGiveLike = null;
    target.tvShare = null;
    target.tvMore = null;
    target.tvCollection = null;
    target.tvNoLike = null;
    target.llMoreView = null;
  }
}
