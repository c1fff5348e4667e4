/*
 * Connects JoinSignUpActivity's annotated fields to views under a root view and routes taps on the
 * coupon row and the confirm-pay button to its onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that root. Each required lookup throws, naming the field, if
 * the view is missing or has the wrong type. unbind sets every bound field to null, removes both
 * click listeners, and may be called only once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class JoinSignUpActivity_ViewBinding implements Unbinder {
  private JoinSignUpActivity target;

  /**
   * Kept so unbind can remove the click listener from the coupon row.
   */
  private View viewSelectCoupons;

  /**
   * Kept so unbind can remove the click listener from the confirm-pay button.
   */
  private View viewConfirmPay;

  @UiThread
  public JoinSignUpActivity_ViewBinding(JoinSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinSignUpActivity_ViewBinding(final JoinSignUpActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.ivIamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'ivIamge'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // The two clickable views go through findRequiredView and then castView, so one lookup both
    // fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_select_coupons, "field 'llSelectCoupons' and method 'onViewClicked'");
    target.llSelectCoupons = Utils.castView(view, R.id.ll_select_coupons, "field 'llSelectCoupons'", LinearLayout.class);
    viewSelectCoupons = view;
    // DebouncingOnClickListener ignores taps that come too soon after an accepted tap, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay_, "field 'llPay'", LinearLayout.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    target.tvDeductionMoney = Utils.findRequiredViewAsType(source, R.id.tv_deduction_money, "field 'tvDeductionMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onViewClicked'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    viewConfirmPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimePreferentialPrice = Utils.findRequiredViewAsType(source, R.id.tv_time_preferential_price, "field 'tvTimePreferentialPrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    JoinSignUpActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivIamge = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCoupons = null;
    target.ivMore = null;
    target.llSelectCoupons = null;
    target.wrvList = null;
    target.llPay = null;
    target.tvPayNum = null;
    target.tvDeductionMoney = null;
    target.tvConfirmPay = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvTimePreferentialPrice = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    viewSelectCoupons.setOnClickListener(null);
    viewSelectCoupons = null;
    viewConfirmPay.setOnClickListener(null);
    viewConfirmPay = null;
  }
}
