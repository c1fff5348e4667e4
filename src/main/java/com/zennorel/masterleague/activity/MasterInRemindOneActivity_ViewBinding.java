/*
 * Binds MasterInRemindOneActivity's view fields: the constructor looks up each id in the source
 * view (the window's decor view by default), casts it and assigns the activity field, and for four
 * views installs a debouncing click listener that forwards to onViewClicked. unbind reverses this
 * by nulling the fields and detaching the listeners; it must run once, and a second call throws.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.RunTextView;
import com.zennorel.masterleague.view.TitleBar;

public class MasterInRemindOneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private MasterInRemindOneActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target fields
   * are nulled.
   */
  private View rlPaizhaoView;

  private View tvNextView;

  private View tvCancleView;

  private View rivImageView;

  @UiThread
  public MasterInRemindOneActivity_ViewBinding(MasterInRemindOneActivity target) {
    // With no source view given, lookup runs against the activity's decor view, so the content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterInRemindOneActivity_ViewBinding(final MasterInRemindOneActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent, with the quoted text naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.rl_paizhao, "field 'rlPaizhao' and method 'onViewClicked'");
    target.rlPaizhao = Utils.castView(view, R.id.rl_paizhao, "field 'rlPaizhao'", RelativeLayout.class);
    rlPaizhaoView = view;
    // Every click on the four views goes to the same onViewClicked, which switches on the view id;
    // the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_image, "field 'rivImage' and method 'onViewClicked'");
    target.rivImage = Utils.castView(view, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    rivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLayoutView = Utils.findRequiredViewAsType(source, R.id.ll_layout_view, "field 'llLayoutView'", LinearLayout.class);
    target.rtvTextview = Utils.findRequiredViewAsType(source, R.id.rtv_textview, "field 'rtvTextview'", RunTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field lets the fields be cleared while guarding
    // against a second call.
    MasterInRemindOneActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.etName = null;
    target.etIdCard = null;
    target.rlPaizhao = null;
    target.tvNext = null;
    target.tvCancle = null;
    target.rivImage = null;
    target.llLayoutView = null;
    target.rtvTextview = null;

    // Detaching the listeners drops their references to the activity.
    rlPaizhaoView.setOnClickListener(null);
    rlPaizhaoView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    rivImageView.setOnClickListener(null);
    rivImageView = null;
  }
}
