/*
 * Connects a chapter row holder's icon, title and nested lesson list to their views by id, and
 * disconnects them on unbind. Each lookup checks the view's type and throws if the id is missing
 * or the type differs. unbind nulls the stored target before clearing the fields, so a repeated
 * call throws.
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
import com.zennorel.masterleague.view.WrapRecyclerView;

public class ChapterDetailesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChapterDetailesAdapter.MyViewHolder target;

  @UiThread
  public ChapterDetailesAdapter$MyViewHolder_ViewBinding(ChapterDetailesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterDetailesAdapter.MyViewHolder target = this.target;
    // Guards against unbinding twice, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.wrvList = null;
  }
}
