/*
 * Looks up the six child views of an expired-coupon row by resource id and stores them in the
 * matching fields of the given holder, then clears those fields on unbind.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haozhang.lib.SlantedTextView;
import com.zennorel.masterleague.R;

public class MyCouponsExpiredAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, then becomes null, which is how a repeated unbind is
   * detected.
   */
  private MyCouponsExpiredAdapter.MyViewHolder target;

  @UiThread
  public MyCouponsExpiredAdapter$MyViewHolder_ViewBinding(MyCouponsExpiredAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the row
    // or the view has another type, so the layout must contain all six ids.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    target.stvTag = Utils.findRequiredViewAsType(source, R.id.stv_tag, "field 'stvTag'", SlantedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsExpiredAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the instance cannot be unbound twice even though the
    // holder's fields are cleared afterwards.
    this.target = null;

    target.tvMoney = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvScope = null;
    target.tvInstructions = null;
    target.stvTag = null;
  }
}
