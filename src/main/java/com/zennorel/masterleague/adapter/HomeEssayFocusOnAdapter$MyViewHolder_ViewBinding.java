/*
 * Finds the thirteen child views of a followed-article row inside a given root view, stores each
 * in the matching field of its holder, and releases them in unbind. Every field is set before the
 * constructor returns. Unbind clears the target reference before the fields, so a second call
 * finds it null and throws.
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

public class HomeEssayFocusOnAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * released.
   */
  private HomeEssayFocusOnAdapter.MyViewHolder target;

  @UiThread
  public HomeEssayFocusOnAdapter$MyViewHolder_ViewBinding(HomeEssayFocusOnAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not under source or the found view is not of
    // the given class, and its message names the field, so a mismatched row layout fails here
    // instead of at first use.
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
    target.tvCancleCollection = Utils.findRequiredViewAsType(source, R.id.tv_cancle_collection, "field 'tvCancleCollection'", TextView.class);
    target.tvNoLike = Utils.findRequiredViewAsType(source, R.id.tv_no_like, "field 'tvNoLike'", TextView.class);
    target.llMoreView = Utils.findRequiredViewAsType(source, R.id.ll_more_view, "field 'llMoreView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEssayFocusOnAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the check above rejects every later call.
    this.target = null;

    // Dropping the view references means the holder no longer keeps these views reachable through
    // its fields.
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
    target.tvCancleCollection = null;
    target.tvNoLike = null;
    target.llMoreView = null;
  }
}
