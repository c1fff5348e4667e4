/*
 * Finds the six views of a claimable-coupon row by id, stores them in the fields of the given
 * holder, and nulls those fields again when unbind is called.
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

public class MyCouponsReceiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so its null value marks a binding that has already been released.
   */
  private MyCouponsReceiveAdapter.MyViewHolder target;

  @UiThread
  public MyCouponsReceiveAdapter$MyViewHolder_ViewBinding(MyCouponsReceiveAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If the row has no view with this id, or the view is not of the requested type, the lookup
    // throws an exception whose message names the quoted field.
    target.stvTag = Utils.findRequiredViewAsType(source, R.id.stv_tag, "field 'stvTag'", SlantedTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsReceiveAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before its fields, so later unbind calls throw even though
    // the fields are cleared after this line.
    this.target = null;

    target.stvTag = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvScope = null;
    target.tvInstructions = null;
  }
}
