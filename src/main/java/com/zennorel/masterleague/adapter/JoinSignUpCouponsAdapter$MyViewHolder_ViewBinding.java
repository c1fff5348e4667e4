/*
 * Finds the coupon name, amount and CheckBox fields of JoinSignUpCouponsAdapter.MyViewHolder by
 * id, and nulls them on unbind.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

/**
 * Fills the coupon row's name, amount and tick from the row view.
 */
public class JoinSignUpCouponsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private JoinSignUpCouponsAdapter.MyViewHolder target;

  @UiThread
  public JoinSignUpCouponsAdapter$MyViewHolder_ViewBinding(JoinSignUpCouponsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // cbCheck must be a CheckBox under cb_check in the row. A missing id or another view type
    // throws while the holder is being built.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinSignUpCouponsAdapter.MyViewHolder target = this.target;
    // Because target is nulled on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.cbCheck = null;
  }
}
