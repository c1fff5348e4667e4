/*
 * Connects the views of SelectiveSignUpDetailesActivity's layout to that activity's fields and
 * sends clicks on five of them to its onViewClicked method, then undoes both in unbind. The
 * constructor looks each view up by resource id under a root view, and it throws an exception
 * naming the field when the id is missing or the view has the wrong type. The five clickable views
 * are also kept here. unbind clears the activity's fields first and still needs these views to
 * detach the listeners. Bind once, unbind once: a second unbind call throws.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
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

public class SelectiveSignUpDetailesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private SelectiveSignUpDetailesActivity target;

  /**
   * Own reference to a clickable view, used only to remove its listener in unbind.
   */
  private View tvTradingMarketView;

  private View tvSelectivePhaseView;

  private View tvSignView;

  private View ivExView;

  private View tvSignUpWayView;

  @UiThread
  public SelectiveSignUpDetailesActivity_ViewBinding(SelectiveSignUpDetailesActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectiveSignUpDetailesActivity_ViewBinding(final SelectiveSignUpDetailesActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    View view;
    // The untyped view is fetched once and reused for both the typed field and the listener. The
    // description names both field and method, so an error for a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_trading_market, "field 'tvTradingMarket' and method 'onViewClicked'");
    target.tvTradingMarket = Utils.castView(view, R.id.tv_trading_market, "field 'tvTradingMarket'", TextView.class);
    tvTradingMarketView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls the same method with itself as the argument, so the
        // activity has to tell them apart from v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selective_phase, "field 'tvSelectivePhase' and method 'onViewClicked'");
    target.tvSelectivePhase = Utils.castView(view, R.id.tv_selective_phase, "field 'tvSelectivePhase'", TextView.class);
    tvSelectivePhaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ex, "field 'ivEx' and method 'onViewClicked'");
    target.ivEx = Utils.castView(view, R.id.iv_ex, "field 'ivEx'", ImageView.class);
    ivExView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up_way, "field 'tvSignUpWay' and method 'onViewClicked'");
    target.tvSignUpWay = Utils.castView(view, R.id.tv_sign_up_way, "field 'tvSignUpWay'", TextView.class);
    tvSignUpWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llLayoutItem = Utils.findRequiredViewAsType(source, R.id.ll_layout_item, "field 'llLayoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectiveSignUpDetailesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the object reads as unbound from this point on.
    this.target = null;

    target.title = null;
    target.rivImage = null;
    target.tvTradingMarket = null;
    target.tvSelectivePhase = null;
    target.etName = null;
    target.tvSign = null;
    target.ivEx = null;
    target.tvName = null;
    target.tvSignUpWay = null;
    target.etCompany = null;
    target.etAccount = null;
    target.etPassword = null;
    target.llLayoutItem = null;

    // Listeners are removed through the views kept here, since the activity's fields were nulled
    // just above.
    tvTradingMarketView.setOnClickListener(null);
    tvTradingMarketView = null;
    tvSelectivePhaseView.setOnClickListener(null);
    tvSelectivePhaseView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    ivExView.setOnClickListener(null);
    ivExView = null;
    tvSignUpWayView.setOnClickListener(null);
    tvSignUpWayView = null;
  }
}
