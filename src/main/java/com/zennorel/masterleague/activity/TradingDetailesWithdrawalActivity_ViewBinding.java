/*
 * Looks up the eight views of TradingDetailesWithdrawalActivity under a root view and assigns them
 * to its fields. unbind nulls the same fields and clears the target, so a second unbind throws. No
 * listeners are attached, so unbinding only drops view references.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class TradingDetailesWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; it becomes null once unbind has run.
   */
  private TradingDetailesWithdrawalActivity target;

  @UiThread
  public TradingDetailesWithdrawalActivity_ViewBinding(TradingDetailesWithdrawalActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingDetailesWithdrawalActivity_ViewBinding(TradingDetailesWithdrawalActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvStateMemo = Utils.findRequiredViewAsType(source, R.id.tv_state_memo, "field 'tvStateMemo'", TextView.class);
    target.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvTxTime = Utils.findRequiredViewAsType(source, R.id.tv_tx_time, "field 'tvTxTime'", TextView.class);
    target.tvJyTime = Utils.findRequiredViewAsType(source, R.id.tv_jy_time, "field 'tvJyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingDetailesWithdrawalActivity target = this.target;
    // Fails loudly when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivImage = null;
    target.tvStateMemo = null;
    target.tvMoeny = null;
    target.tvWay = null;
    target.tvBankNum = null;
    target.tvTxTime = null;
    target.tvJyTime = null;
  }
}
