/*
 * Finds the thirteen child views of an article row by resource id, casts each to its declared type
 * and assigns it to the holder, then sets the same fields back to null on unbind. Construction
 * belongs on the UI thread. Unbind may be called only once: it clears its own target before the
 * fields, so a second call finds null and throws IllegalStateException.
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

public class MyLookEssayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, which is how a repeated unbind is detected.
   */
  private MyLookEssayAdapter.MyViewHolder target;

  @UiThread
  public MyLookEssayAdapter$MyViewHolder_ViewBinding(MyLookEssayAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is not in the source view or the
    // view is not of the requested class, so a layout missing any of these ids fails at
    // construction.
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
    MyLookEssayAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes the null check above fail on any later call.
    this.target = null;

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
