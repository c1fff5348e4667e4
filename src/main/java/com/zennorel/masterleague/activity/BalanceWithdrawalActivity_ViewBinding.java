/*
 * Wires the withdrawal screen's views into the fields of BalanceWithdrawalActivity and routes
 * clicks on six of them to the activity's single onViewClicked handler. The constructor looks up
 * each view by id under a root view, casts it, stores it on the target, and for clickable views
 * also keeps a private reference plus a debouncing listener. unbind reverses this by nulling every
 * target field and detaching those six listeners. Binding must happen after the activity's layout
 * is in place, because each lookup is required, and unbind may be called only once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.TitleBar;

public class BalanceWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private BalanceWithdrawalActivity target;

  /**
   * This and the five View fields below keep the raw clickable views so unbind can remove their
   * listeners after the target's own fields are nulled.
   */
  private View viewWithdrawalAll;

  private View viewAddBank;

  private View viewBank;

  private View viewConfirm;

  private View viewWithdrawalBank;

  private View viewWithdrawalAlipay;

  @UiThread
  public BalanceWithdrawalActivity_ViewBinding(BalanceWithdrawalActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceWithdrawalActivity_ViewBinding(final BalanceWithdrawalActivity target,
      View source) {
    this.target = target;

    // Reused temporary for each clickable view, so it can get a listener after being cast and
    // stored.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // Clickable views are found and cast in two steps so the uncast View can be kept and given a
    // listener; the description string names both the field and the method so a missing id
    // produces a clear IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_all, "field 'tvWithdrawalAll' and method 'onViewClicked'");
    target.tvWithdrawalAll = Utils.castView(view, R.id.tv_withdrawal_all, "field 'tvWithdrawalAll'", TextView.class);
    viewWithdrawalAll = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick; all six
    // listeners call the same onViewClicked, so the activity must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and keep no private reference,
    // since unbind has no listener to remove from them.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvAllWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_withdrawal_money, "field 'tvAllWithdrawalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank' and method 'onViewClicked'");
    target.tvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);
    viewAddBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_bank, "field 'tvWithdrawalBank' and method 'onViewClicked'");
    target.tvWithdrawalBank = Utils.castView(view, R.id.tv_withdrawal_bank, "field 'tvWithdrawalBank'", TextView.class);
    viewWithdrawalBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_alipay, "field 'tvWithdrawalAlipay' and method 'onViewClicked'");
    target.tvWithdrawalAlipay = Utils.castView(view, R.id.tv_withdrawal_alipay, "field 'tvWithdrawalAlipay'", TextView.class);
    viewWithdrawalAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last four lookups fill the name inputs and the two layouts that hold the alipay and
    // bank details.
    target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etAlipayName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.llBankLayout = Utils.findRequiredViewAsType(source, R.id.ll_bank_layout, "field 'llBankLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before anything else, so a second call
    // hits the null check and throws instead of nulling fields twice.
    BalanceWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views after unbinding; activity code
    // reading these fields afterwards gets null.
    target.title = null;
    target.tvWithdrawalAll = null;
    target.etMoney = null;
    target.tvAllWithdrawalMoney = null;
    target.tvAddBank = null;
    target.civImage = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.llBank = null;
    target.tvConfirm = null;
    target.tvServiceFee = null;
    target.tvWithdrawalBank = null;
    target.tvWithdrawalAlipay = null;
    target.etAlipayName = null;
    target.etName = null;
    target.llAlipay = null;
    target.llBankLayout = null;

    // Each anonymous listener captures the target, so clearing them stops the views from keeping
    // the activity reachable; the private references are then dropped.
    viewWithdrawalAll.setOnClickListener(null);
    viewWithdrawalAll = null;
    viewAddBank.setOnClickListener(null);
    viewAddBank = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewWithdrawalBank.setOnClickListener(null);
    viewWithdrawalBank = null;
    viewWithdrawalAlipay.setOnClickListener(null);
    viewWithdrawalAlipay = null;
  }
}
