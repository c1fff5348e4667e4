/*
 * Looks up the views of a TradingDetailesTopUpActivity under a root view and stores them in the
 * activity's fields. It also routes clicks on the tv_login view to the activity's onViewClicked.
 * unbind undoes this by nulling each field it set and detaching that click listener. It then
 * clears the target, so unbind may run only once per binding.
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
import com.zennorel.masterleague.view.DrawableCenterTextView;
import com.zennorel.masterleague.view.TitleBar;

public class TradingDetailesTopUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private TradingDetailesTopUpActivity target;

  /**
   * Kept separately from target.tvLogin so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View loginView;

  @UiThread
  public TradingDetailesTopUpActivity_ViewBinding(TradingDetailesTopUpActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingDetailesTopUpActivity_ViewBinding(final TradingDetailesTopUpActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view has another type; the quoted text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvStateMemo = Utils.findRequiredViewAsType(source, R.id.tv_state_memo, "field 'tvStateMemo'", TextView.class);
    target.tvTopUpMoeny = Utils.findRequiredViewAsType(source, R.id.tv_top_up_moeny, "field 'tvTopUpMoeny'", TextView.class);
    target.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", DrawableCenterTextView.class);
    loginView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llErorInfo = Utils.findRequiredViewAsType(source, R.id.ll_eror_info, "field 'llErorInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingDetailesTopUpActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivImage = null;
    target.tvStateMemo = null;
    target.tvTopUpMoeny = null;
    target.tvMoeny = null;
    target.tvYue = null;
    target.tvErrorInfo = null;
    target.tvLogin = null;
    target.llErorInfo = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
