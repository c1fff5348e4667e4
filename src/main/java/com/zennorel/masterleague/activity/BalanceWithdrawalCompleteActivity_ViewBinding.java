/*
 * Wires the completion screen's title bar, bank name text and confirm button into
 * BalanceWithdrawalCompleteActivity and routes confirm clicks to its onViewClicked. The
 * constructor finds and casts each view under a root view and stores it on the activity; unbind
 * nulls those fields and removes the confirm listener. It must be built after the layout exists,
 * and unbind may be called only once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class BalanceWithdrawalCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, so a second unbind throws.
   */
  private BalanceWithdrawalCompleteActivity target;

  /**
   * Holds the confirm view itself so its listener can still be removed after the target's field is
   * nulled.
   */
  private View viewConfirm;

  @UiThread
  public BalanceWithdrawalCompleteActivity_ViewBinding(
      BalanceWithdrawalCompleteActivity target) {
    // Searches from the window's decor view so every id in the activity's content is found; the
    // content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceWithdrawalCompleteActivity_ViewBinding(
      final BalanceWithdrawalCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // Found and cast in two steps so the raw View can take a listener; a missing id throws with a
    // message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceWithdrawalCompleteActivity target = this.target;
    // Copies then clears the target before nulling fields, so a repeated call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.title = null;
    target.tvBankName = null;
    target.tvConfirm = null;

    // The listener captures the activity, so removing it keeps the view from holding the activity
    // after unbinding.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
