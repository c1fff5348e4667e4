/*
 * Attaches the six views of a HomePagerChildAdapter row holder and detaches them on unbind. Each
 * view is looked up by id in the inflated row layout and cast to its field's type. A lookup fails
 * if an id is missing from source, so the row layout must hold all six. Unbind throws if it is
 * called a second time, because the first call clears target.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class HomePagerChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomePagerChildAdapter.MyViewHolder target;

  @UiThread
  public HomePagerChildAdapter$MyViewHolder_ViewBinding(HomePagerChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each quoted field name is the label used in the error raised when that view cannot be found
    // or cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field \'framelayout\'", FrameLayout.class);
    target.tvLiveing = Utils.findRequiredViewAsType(source, R.id.tv_liveing, "field \'tvLiveing\'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field \'tvLikeNum\'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tvTime\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePagerChildAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a repeated unbind be detected; the fields are then nulled so the
    // holder stops referencing the views.
    this.target = null;

    target.tvTitle = null;
    target.framelayout = null;
    target.tvLiveing = null;
    target.tvName = null;
    target.tvLikeNum = null;
    target.tvTime = null;
  }
}
