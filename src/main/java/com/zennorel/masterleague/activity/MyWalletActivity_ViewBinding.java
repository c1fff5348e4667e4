/*
 * Connects MyWalletActivity's fields to views in its layout and sends clicks on four of them to
 * the activity's onViewClicked. The constructor looks up every required view, casts it into the
 * matching field, and gives each clickable view a debounced listener. References to those four
 * views are kept so unbind can remove the listeners later. unbind clears the activity's fields and
 * those references, and may run only once per binding.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CenterTextView;
import com.zennorel.masterleague.view.TitleBar;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Held only so unbind can detach this view's click listener; the same pattern applies to the
   * three view fields below.
   */
  private View ctvTopUpView;

  private View llOkWithdrawalView;

  private View llFreezeView;

  private View myBankView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means any later unbind call fails on the check above.
    this.target = null;

    target.title = null;
    target.ctvTopUp = null;
    target.tvMasterCoin = null;
    target.tvIntegral = null;
    target.tvAddUpWithdrawal = null;
    target.tvOkWithdrawal = null;
    target.llOkWithdrawal = null;
    target.tvFreeze = null;
    target.llFreeze = null;
    target.tvBank = null;
    target.myBank = null;

    // Detaching the listener drops the anonymous class's reference to the activity before the view
    // reference itself is released.
    ctvTopUpView.setOnClickListener(null);
    ctvTopUpView = null;
    llOkWithdrawalView.setOnClickListener(null);
    llOkWithdrawalView = null;
    llFreezeView.setOnClickListener(null);
    llFreezeView = null;
    myBankView.setOnClickListener(null);
    myBankView = null;
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // findRequiredView throws with this description if the id is absent, so a layout without
    // ctv_top_up fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.ctv_top_up, "field 'ctvTopUp' and method 'onViewClicked'");
    target.ctvTopUp = Utils.castView(view, R.id.ctv_top_up, "field 'ctvTopUp'", CenterTextView.class);
    ctvTopUpView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, letting one activity method serve all four clickable
        // views.
        target.onViewClicked(p0);
      }
    });
    target.tvMasterCoin = Utils.findRequiredViewAsType(source, R.id.tv_master_coin, "field 'tvMasterCoin'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvAddUpWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_add_up_withdrawal, "field 'tvAddUpWithdrawal'", TextView.class);
    target.tvOkWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_ok_withdrawal, "field 'tvOkWithdrawal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ok_withdrawal, "field 'llOkWithdrawal' and method 'onViewClicked'");
    target.llOkWithdrawal = Utils.castView(view, R.id.ll_ok_withdrawal, "field 'llOkWithdrawal'", LinearLayout.class);
    llOkWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_freeze, "field 'llFreeze' and method 'onViewClicked'");
    target.llFreeze = Utils.castView(view, R.id.ll_freeze, "field 'llFreeze'", LinearLayout.class);
    llFreezeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bank, "field 'myBank' and method 'onViewClicked'");
    target.myBank = Utils.castView(view, R.id.my_bank, "field 'myBank'", LinearLayout.class);
    myBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
