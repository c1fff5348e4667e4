/*
 * Connects the four text views of an auditing-list row holder to their views in the row layout,
 * and disconnects them again. The constructor looks each one up by id under the source view.
 * unbind clears the stored target first, so it can succeed only once.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class AuditingLiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AuditingLiveAdapter.MyViewHolder target;

  @UiThread
  public AuditingLiveAdapter$MyViewHolder_ViewBinding(AuditingLiveAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView; the quoted field name is used in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAuditing = Utils.findRequiredViewAsType(source, R.id.tv_auditing, "field 'tvAuditing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditingLiveAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvAuditing = null;
  }
}
