/*
 * Connects a comment-detail row's holder to the five views in its inflated layout, and later
 * releases those references. The constructor looks up each view by id inside the source view and
 * assigns it to the matching holder field. unbind then nulls the same fields, and it can succeed
 * only once per binding object.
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

public class CommentsDetailesMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which is how a second call is detected.
   */
  private CommentsDetailesMessageAdapter.MyViewHolder target;

  @UiThread
  public CommentsDetailesMessageAdapter$MyViewHolder_ViewBinding(CommentsDetailesMessageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the layout or the view has another type,
    // an exception names the quoted field.
    target.titleCivImage = Utils.findRequiredViewAsType(source, R.id.title_civ_image, "field 'titleCivImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAuthor = Utils.findRequiredViewAsType(source, R.id.iv_author, "field 'ivAuthor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsDetailesMessageAdapter.MyViewHolder target = this.target;
    // The binding is dropped before the fields are cleared, so any repeated call fails here and
    // the holder is left untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCivImage = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivAuthor = null;
  }
}
