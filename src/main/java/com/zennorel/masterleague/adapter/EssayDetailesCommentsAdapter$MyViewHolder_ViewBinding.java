/*
 * Binds the comment row views of the essay-detail comments holder. The constructor looks up each
 * view by id in the inflated row and stores it in the holder's fields, and unbind clears the same
 * fields again. The two calls pair up once per binding, and a second unbind is rejected.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class EssayDetailesCommentsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EssayDetailesCommentsAdapter.MyViewHolder target;

  @UiThread
  public EssayDetailesCommentsAdapter$MyViewHolder_ViewBinding(EssayDetailesCommentsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view found there has another type.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.ivAuthor = Utils.findRequiredViewAsType(source, R.id.iv_author, "field 'ivAuthor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssayDetailesCommentsAdapter.MyViewHolder target = this.target;
    // Setting target to null before clearing makes a repeated unbind throw rather than clear the
    // fields again. The holder's views are then released in the order they were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.civImage = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.wrvList = null;
    target.ivAuthor = null;
  }
}
