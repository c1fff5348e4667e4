/*
 * Connects the four text fields of AuditingEssayAdapter.MyViewHolder to their views in a row and
 * clears them again. Each lookup fails at once, naming the field, if the id is missing or not a
 * TextView. unbind may run only once.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class AuditingEssayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AuditingEssayAdapter.MyViewHolder target;

  @UiThread
  public AuditingEssayAdapter$MyViewHolder_ViewBinding(AuditingEssayAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAuditing = Utils.findRequiredViewAsType(source, R.id.tv_auditing, "field 'tvAuditing'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    AuditingEssayAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvAuditing = null;
  }
}
