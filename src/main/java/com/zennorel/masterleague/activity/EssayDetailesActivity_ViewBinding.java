/*
 * Looks up the essay detail screen's views inside a root view, stores each one in a field of the
 * activity, and attaches click handlers to eleven of them that all call the activity's single
 * onViewClicked method. The constructor must run on the UI thread after the layout is inflated,
 * because every lookup is required and fails when an id is absent. The eleven clickable views are
 * also kept here, so that unbind can null the activity's fields, detach those listeners and drop
 * its own references. unbind may run only once per binding.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the essay detail views and routes the author, cover, like, comment, share, pay and tip
 * clicks to onViewClicked.
 */
public class EssayDetailesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private EssayDetailesActivity target;

  /**
   * Each ...View field holds a clickable view only so that unbind can remove its listener. The
   * activity's own field for the same view is cleared separately.
   */
  private View conCivImageView;

  private View conTvNameView;

  private View conTvTimeView;

  private View conFocusOnView;

  private View ivCoverView;

  private View tvPayLookView;

  private View llExceptionalView;

  private View tvCommentsNumView;

  private View tvLikeNumView;

  private View tvShareView;

  private View tvWriteCommentView;

  @UiThread
  public EssayDetailesActivity_ViewBinding(EssayDetailesActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content. The content view must already be set, or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EssayDetailesActivity_ViewBinding(final EssayDetailesActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Its value is copied into a dedicated field before
    // the next lookup overwrites it.
    View view;
    // findRequiredViewAsType looks up and casts in one step. It throws IllegalStateException
    // naming the field when the id is missing or the view has another type. It is used here for
    // views with no click handler.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // Views that also get a listener are looked up first as a plain View and cast separately, so
    // the same reference can be stored for unbind. The message names both the field and
    // onViewClicked, so a failure points at both uses.
    view = Utils.findRequiredView(source, R.id.con_civ_image, "field 'conCivImage' and method 'onViewClicked'");
    target.conCivImage = Utils.castView(view, R.id.con_civ_image, "field 'conCivImage'", CircleImageView.class);
    conCivImageView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its reset is posted
    // back to the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every handler passes the clicked view on, so onViewClicked has to tell the eleven
        // sources apart by that view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_tv_name, "field 'conTvName' and method 'onViewClicked'");
    target.conTvName = Utils.castView(view, R.id.con_tv_name, "field 'conTvName'", TextView.class);
    conTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_tv_time, "field 'conTvTime' and method 'onViewClicked'");
    target.conTvTime = Utils.castView(view, R.id.con_tv_time, "field 'conTvTime'", TextView.class);
    conTvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_focus_on, "field 'conFocusOn' and method 'onViewClicked'");
    target.conFocusOn = Utils.castView(view, R.id.con_focus_on, "field 'conFocusOn'", TextView.class);
    conFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The web view, tag flow layout and bottom bar need no click handling, so only the activity
    // fields are set.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.llLayoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_layout_bottom, "field 'llLayoutBottom'", LinearLayout.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_look, "field 'tvPayLook' and method 'onViewClicked'");
    target.tvPayLook = Utils.castView(view, R.id.tv_pay_look, "field 'tvPayLook'", TextView.class);
    tvPayLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llPayLookLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_look_layout, "field 'llPayLookLayout'", LinearLayout.class);
    // The tip layout is a LinearLayout but still gets a click handler. Its child image and text
    // below are bound without listeners, so a tap on them reaches this parent unless they are
    // clickable themselves.
    view = Utils.findRequiredView(source, R.id.ll_exceptional, "field 'llExceptional' and method 'onViewClicked'");
    target.llExceptional = Utils.castView(view, R.id.ll_exceptional, "field 'llExceptional'", LinearLayout.class);
    llExceptionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.exceptionalCivImage = Utils.findRequiredViewAsType(source, R.id.exceptional_civ_image, "field 'exceptionalCivImage'", CircleImageView.class);
    target.tvExceptionalText = Utils.findRequiredViewAsType(source, R.id.tv_exceptional_text, "field 'tvExceptionalText'", TextView.class);
    target.llExceptionalLayout = Utils.findRequiredViewAsType(source, R.id.ll_exceptional_layout, "field 'llExceptionalLayout'", LinearLayout.class);
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comments_num, "field 'tvCommentsNum' and method 'onViewClicked'");
    target.tvCommentsNum = Utils.castView(view, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    tvCommentsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onViewClicked'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    tvLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAllComments = Utils.findRequiredViewAsType(source, R.id.tv_all_comments, "field 'tvAllComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'tvWriteComment' and method 'onViewClicked'");
    target.tvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    tvWriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llCommentsLayout = Utils.findRequiredViewAsType(source, R.id.ll_comments_layout, "field 'llCommentsLayout'", LinearLayout.class);
    target.pbWebBase = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'pbWebBase'", ProgressBar.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    // The field keeps its capitalised name as declared on the activity. The id and field must
    // match the layout, or the lookup throws when the binding is created.
    target.LinearLayout2 = Utils.findRequiredViewAsType(source, R.id.LinearLayout2, "field 'LinearLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssayDetailesActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so a repeat call is still rejected even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be released while the activity
    // object lives on. Code that reads these fields after unbind gets null.
    target.title = null;
    target.conCivImage = null;
    target.conTvName = null;
    target.conTvTime = null;
    target.conFocusOn = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.webview = null;
    target.flowlayout = null;
    target.llLayoutBottom = null;
    target.tvPayNum = null;
    target.tvPayLook = null;
    target.llPayLookLayout = null;
    target.llExceptional = null;
    target.exceptionalCivImage = null;
    target.tvExceptionalText = null;
    target.llExceptionalLayout = null;
    target.llContentLayout = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.tvCommentsNum = null;
    target.tvLikeNum = null;
    target.tvShare = null;
    target.tvAllComments = null;
    target.tvWriteComment = null;
    target.llCommentsLayout = null;
    target.pbWebBase = null;
    target.llEmpty = null;
    target.ptrFramelayout = null;
    target.LinearLayout2 = null;

    // The listeners are anonymous classes that hold the final target parameter, so detaching them
    // breaks the reference from view to activity. This step relies on the constructor having set
    // all eleven fields, since none of them is checked for null here.
    conCivImageView.setOnClickListener(null);
    conCivImageView = null;
    conTvNameView.setOnClickListener(null);
    conTvNameView = null;
    conTvTimeView.setOnClickListener(null);
    conTvTimeView = null;
    conFocusOnView.setOnClickListener(null);
    conFocusOnView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    tvPayLookView.setOnClickListener(null);
    tvPayLookView = null;
    llExceptionalView.setOnClickListener(null);
    llExceptionalView = null;
    tvCommentsNumView.setOnClickListener(null);
    tvCommentsNumView = null;
    tvLikeNumView.setOnClickListener(null);
    tvLikeNumView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvWriteCommentView.setOnClickListener(null);
    tvWriteCommentView = null;
  }
}
