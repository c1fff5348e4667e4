/*
 * Connects a lesson row holder's title, price label and lock icon to their views by id, and later
 * clears them. Each lookup throws if the view is missing or has the wrong type. unbind drops the
 * stored target before nulling the fields, so calling it twice raises an IllegalStateException.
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

public class ChapterDetailesClassAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChapterDetailesClassAdapter.MyViewHolder target;

  @UiThread
  public ChapterDetailesClassAdapter$MyViewHolder_ViewBinding(
      ChapterDetailesClassAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivSuo = Utils.findRequiredViewAsType(source, R.id.iv_suo, "field 'ivSuo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterDetailesClassAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.ivSuo = null;
  }
}
