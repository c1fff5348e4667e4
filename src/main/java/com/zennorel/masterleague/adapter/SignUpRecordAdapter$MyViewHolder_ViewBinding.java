/*
 * ButterKnife binding for the sign-up row holder: the constructor looks up tv_title, tv_type and
 * tv_time in the row view and assigns them to the holder's fields, and unbind() clears all three.
 * findRequiredViewAsType throws if any of these ids is missing from the layout or has another view
 * type.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

/**
 * Fills the sign-up row's three labels from the row view.
 */
public class SignUpRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignUpRecordAdapter.MyViewHolder target;

  @UiThread
  public SignUpRecordAdapter$MyViewHolder_ViewBinding(SignUpRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpRecordAdapter.MyViewHolder target = this.target;
    // target is nulled on the first unbind, so calling it twice throws instead of clearing a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
