/*
 * Binds the views of ParticipatingAccountDetailesActivity's layout to that activity's fields and
 * wires its five clickable views to one handler. The constructor looks up each id under a root
 * view, casts it to the field's type and assigns it to the target. Views that also take clicks are
 * kept in this object's own fields as well. unbind may be called only once: it nulls every target
 * field, detaches the five click listeners and drops its own references.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class ParticipatingAccountDetailesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ParticipatingAccountDetailesActivity target;

  /**
   * The five View fields below hold the clickable views themselves, so unbind can still remove
   * their listeners after the activity's fields are nulled.
   */
  private View haixuanLayoutView;

  private View darenqiLayoutView;

  private View gaoshouLayoutView;

  private View signView;

  private View btn1View;

  @UiThread
  public ParticipatingAccountDetailesActivity_ViewBinding(ParticipatingAccountDetailesActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipatingAccountDetailesActivity_ViewBinding(final ParticipatingAccountDetailesActivity target,
      View source) {
    this.target = target;
    View view;
    // Every findRequired call throws if the id is absent under source, and the AsType form also
    // throws if the view is not of the given class; the quoted text names the field in that error
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.viewHaixuan = Utils.findRequiredView(source, R.id.view_haixuan, "field 'viewHaixuan'");
    target.tvHaixuanNum = Utils.findRequiredViewAsType(source, R.id.tv_haixuan_num, "field 'tvHaixuanNum'", TextView.class);
    target.tvHaixuan = Utils.findRequiredViewAsType(source, R.id.tv_haixuan, "field 'tvHaixuan'", TextView.class);
    // A clickable view is found once as a plain View, then cast for the field and kept for unbind;
    // its listener forwards to onViewClicked, the same handler the other four use, which must tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_haixuan_layout, "field 'llHaixuanLayout' and method 'onViewClicked'");
    target.llHaixuanLayout = Utils.castView(view, R.id.ll_haixuan_layout, "field 'llHaixuanLayout'", LinearLayout.class);
    haixuanLayoutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewOneDotted = Utils.findRequiredView(source, R.id.view_one_dotted, "field 'viewOneDotted'");
    target.viewDaren = Utils.findRequiredView(source, R.id.view_daren, "field 'viewDaren'");
    target.tvDarenNum = Utils.findRequiredViewAsType(source, R.id.tv_daren_num, "field 'tvDarenNum'", TextView.class);
    target.tvDaren = Utils.findRequiredViewAsType(source, R.id.tv_daren, "field 'tvDaren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_darenqi_layout, "field 'llDarenqiLayout' and method 'onViewClicked'");
    target.llDarenqiLayout = Utils.castView(view, R.id.ll_darenqi_layout, "field 'llDarenqiLayout'", LinearLayout.class);
    darenqiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewTwoDotted = Utils.findRequiredView(source, R.id.view_two_dotted, "field 'viewTwoDotted'");
    target.viewGaoshou = Utils.findRequiredView(source, R.id.view_gaoshou, "field 'viewGaoshou'");
    target.tvGaoshouNum = Utils.findRequiredViewAsType(source, R.id.tv_gaoshou_num, "field 'tvGaoshouNum'", TextView.class);
    target.tvGaoshou = Utils.findRequiredViewAsType(source, R.id.tv_gaoshou, "field 'tvGaoshou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gaoshou_layout, "field 'llGaoshouLayout' and method 'onViewClicked'");
    target.llGaoshouLayout = Utils.castView(view, R.id.ll_gaoshou_layout, "field 'llGaoshouLayout'", LinearLayout.class);
    gaoshouLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCsshichang = Utils.findRequiredViewAsType(source, R.id.tv_csshichang, "field 'tvCsshichang'", TextView.class);
    target.tvLeijishouyi = Utils.findRequiredViewAsType(source, R.id.tv_leijishouyi, "field 'tvLeijishouyi'", TextView.class);
    target.tvZuidahuice = Utils.findRequiredViewAsType(source, R.id.tv_zuidahuice, "field 'tvZuidahuice'", TextView.class);
    target.tvJiaoyizhanghao = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyizhanghao, "field 'tvJiaoyizhanghao'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvShangriquanyi = Utils.findRequiredViewAsType(source, R.id.tv_shangriquanyi, "field 'tvShangriquanyi'", TextView.class);
    target.tvZuixinquanyi = Utils.findRequiredViewAsType(source, R.id.tv_zuixinquanyi, "field 'tvZuixinquanyi'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // tvSign follows the same pattern: it is stored as a TextView on the activity and as a plain
    // View here for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'tvPromotionTitle'", TextView.class);
    target.tvPromotionMemo = Utils.findRequiredViewAsType(source, R.id.tv_promotion_memo, "field 'tvPromotionMemo'", TextView.class);
    // rlBtn1 is cast to RelativeLayout, unlike the three LinearLayout rows above; a different view
    // class under this id in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.rl_btn1, "field 'rlBtn1' and method 'onViewClicked'");
    target.rlBtn1 = Utils.castView(view, R.id.rl_btn1, "field 'rlBtn1'", RelativeLayout.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llLayoutBtn is bound without a click handler, so it has no matching field here and no
    // listener to remove in unbind.
    target.llLayoutBtn = Utils.findRequiredViewAsType(source, R.id.ll_layout_btn, "field 'llLayoutBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipatingAccountDetailesActivity target = this.target;
    // Calling unbind twice fails here at once rather than reaching the null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this binding no longer points at the activity; its
    // fields are reset through the local copy.
    this.target = null;

    target.title = null;
    target.viewHaixuan = null;
    target.tvHaixuanNum = null;
    target.tvHaixuan = null;
    target.llHaixuanLayout = null;
    target.viewOneDotted = null;
    target.viewDaren = null;
    target.tvDarenNum = null;
    target.tvDaren = null;
    target.llDarenqiLayout = null;
    target.viewTwoDotted = null;
    target.viewGaoshou = null;
    target.tvGaoshouNum = null;
    target.tvGaoshou = null;
    target.llGaoshouLayout = null;
    target.tvCsshichang = null;
    target.tvLeijishouyi = null;
    target.tvZuidahuice = null;
    target.tvJiaoyizhanghao = null;
    target.tvStartTime = null;
    target.tvShangriquanyi = null;
    target.tvZuixinquanyi = null;
    target.tvState = null;
    target.ivIcon = null;
    target.tvSign = null;
    target.tvPromotionTitle = null;
    target.tvPromotionMemo = null;
    target.rlBtn1 = null;
    target.llLayoutBtn = null;

    // Each anonymous listener captured the activity, so removing it from the view breaks that
    // link; the views are then dropped from this object too.
    haixuanLayoutView.setOnClickListener(null);
    haixuanLayoutView = null;
    darenqiLayoutView.setOnClickListener(null);
    darenqiLayoutView = null;
    gaoshouLayoutView.setOnClickListener(null);
    gaoshouLayoutView = null;
    signView.setOnClickListener(null);
    signView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
  }
}
