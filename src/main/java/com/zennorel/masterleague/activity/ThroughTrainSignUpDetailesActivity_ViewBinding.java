/*
 * Wires the sign-up details activity's layout views into its fields and sends clicks on six of
 * them to target.onViewClicked, then undoes both in unbind. The one-argument constructor binds
 * against the window's decor view, and the two-argument one does the lookups in layout order. Each
 * lookup throws IllegalStateException if the id is missing or the view has another type. The six
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners.
 * unbind may run only once.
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

public class ThroughTrainSignUpDetailesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays non-null while bound, and unbind sets it to
   * null, which also marks the bindings as cleared.
   */
  private ThroughTrainSignUpDetailesActivity target;

  /**
   * Raw views, kept only so unbind can remove the click listeners set in the constructor. The
   * target's typed fields are nulled separately.
   */
  private View tradingMarketView;
  private View selectivePhaseView;
  private View couponsView;
  private View signView;
  private View exView;
  private View signUpWayView;

  @UiThread
  public ThroughTrainSignUpDetailesActivity_ViewBinding(ThroughTrainSignUpDetailesActivity target) {
    // Binds against the whole window, so the activity's content view must already be set.
    // Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThroughTrainSignUpDetailesActivity_ViewBinding(final ThroughTrainSignUpDetailesActivity target,
                                                        View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Clickable views are looked up once with findRequiredView and then cast with castView, so the
    // same view serves both the field and the listener. The description names both uses, so a
    // missing id reports the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_trading_market, "field 'tvTradingMarket' and method 'onViewClicked'");
    target.tvTradingMarket = Utils.castView(view, R.id.tv_trading_market, "field 'tvTradingMarket'", TextView.class);
    tradingMarketView = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the
    // previous one has been re-enabled, so a quick double tap reaches onViewClicked once. All six
    // listeners call the same method, which must tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selective_phase, "field 'tvSelectivePhase' and method 'onViewClicked'");
    target.tvSelectivePhase = Utils.castView(view, R.id.tv_selective_phase, "field 'tvSelectivePhase'", TextView.class);
    selectivePhaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_coupons, "field 'tvCoupons' and method 'onViewClicked'");
    target.tvCoupons = Utils.castView(view, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYue = Utils.findRequiredViewAsType(source, R.id.ll_yue, "field 'llYue'", LinearLayout.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvYouhuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_youhui_money, "field 'tvYouhuiMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ex, "field 'ivEx' and method 'onViewClicked'");
    target.ivEx = Utils.castView(view, R.id.iv_ex, "field 'ivEx'", ImageView.class);
    exView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up_way, "field 'tvSignUpWay' and method 'onViewClicked'");
    target.tvSignUpWay = Utils.castView(view, R.id.tv_sign_up_way, "field 'tvSignUpWay'", TextView.class);
    signUpWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    ThroughTrainSignUpDetailesActivity target = this.target;
    // Guards against a second unbind. It throws instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    // After this, the activity's view fields are null, and code that still uses them throws
    // NullPointerException.
    target.title = null;
    target.rivImage = null;
    target.tvMoney = null;
    target.tvTradingMarket = null;
    target.tvSelectivePhase = null;
    target.etName = null;
    target.tvCoupons = null;
    target.llYue = null;
    target.tvAllMoney = null;
    target.tvYouhuiMoney = null;
    target.tvSign = null;
    target.ivEx = null;
    target.tvName = null;
    target.tvSignUpWay = null;
    target.etCompany = null;
    target.etAccount = null;
    target.etPassword = null;
    target.llLayoutItem = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener. Only then is the saved view reference dropped.
    tradingMarketView.setOnClickListener(null);
    tradingMarketView = null;
    selectivePhaseView.setOnClickListener(null);
    selectivePhaseView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    signView.setOnClickListener(null);
    signView = null;
    exView.setOnClickListener(null);
    exView = null;
    signUpWayView.setOnClickListener(null);
    signUpWayView = null;
  }
}
