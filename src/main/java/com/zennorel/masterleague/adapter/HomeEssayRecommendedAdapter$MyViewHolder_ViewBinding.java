/*
 * Fills the row view fields of HomeEssayRecommendedAdapter.MyViewHolder and clears them again. The
 * constructor looks up each id in the source view, checks the view's type and writes it straight
 * into the holder's field. Because of that, those fields must stay non-private and every id must
 * exist in the row layout. unbind reverses this only once: it drops the holder reference and then
 * nulls every field.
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

public class HomeEssayRecommendedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HomeEssayRecommendedAdapter.MyViewHolder target;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException when the id is missing
   * from source or the view has another type, and the quoted field name goes into that message.
   */
  @UiThread
  public HomeEssayRecommendedAdapter$MyViewHolder_ViewBinding(HomeEssayRecommendedAdapter.MyViewHolder target,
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
   * Overrides must call this implementation. Because this.target is cleared before the fields, a
   * repeat call finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeEssayRecommendedAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its references to the row views.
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
