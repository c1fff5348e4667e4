/*
 * Wires SignUpDeatilesActivity's view fields and click handling to its layout, and undoes that
 * wiring later. The constructor looks up each view by resource id under a root view, casts it to
 * the field's type and assigns it onto the activity. Three of those views also get debounced click
 * listeners that forward to the activity's onViewClicked. unbind clears every assigned field,
 * detaches those three listeners, and may run only once per binding.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;

public class SignUpDeatilesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which uses that
   * null to detect a second call.
   */
  private SignUpDeatilesActivity target;

  /**
   * Kept only so unbind can detach the click listener installed on this view; the next two fields
   * serve the same purpose.
   */
  private View viewIvFinish;

  private View viewIvShare;

  private View viewTvSignUp;

  @UiThread
  public SignUpDeatilesActivity_ViewBinding(SignUpDeatilesActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpDeatilesActivity_ViewBinding(final SignUpDeatilesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent under source; the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    viewIvFinish = view;
    // The debouncing listener forwards to onViewClicked, which has to tell the three clickable
    // views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    viewTvSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBannner = Utils.findRequiredViewAsType(source, R.id.iv_bannner, "field 'ivBannner'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpDeatilesActivity target = this.target;
    // A second unbind reaches this check because the first call nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivFinish = null;
    target.ivShare = null;
    target.tvState = null;
    target.tvPeopleNum = null;
    target.tvType = null;
    target.myTabLayout = null;
    target.myViewpager = null;
    target.tvPayNum = null;
    target.tvSignUp = null;
    target.ivBannner = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.tvTitle = null;

    // The listeners are removed so the views stop holding the anonymous listeners, which reference
    // the activity.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvSignUp.setOnClickListener(null);
    viewTvSignUp = null;
  }
}
