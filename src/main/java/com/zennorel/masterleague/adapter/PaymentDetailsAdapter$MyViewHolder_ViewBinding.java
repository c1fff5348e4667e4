/*
 * Fills the four text-view fields of a PaymentDetailsAdapter.MyViewHolder from its inflated row,
 * and unbind sets them back to null. The constructor does all lookups once, so unbind can only
 * follow a completed constructor.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class PaymentDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PaymentDetailsAdapter.MyViewHolder target;

  @UiThread
  public PaymentDetailsAdapter$MyViewHolder_ViewBinding(PaymentDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailsAdapter.MyViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind finds null here and
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvSum = null;
    target.tvState = null;
  }
}
