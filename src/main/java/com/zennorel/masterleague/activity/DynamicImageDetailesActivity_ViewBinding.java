/*
 * Wires a DynamicImageDetailesActivity to its layout. The constructor finds 23 views by id, casts
 * each to the type its field declares and assigns it into the activity. It also gives nine of
 * those views a debounced click listener that passes the clicked view to the activity's
 * onViewClicked. References to those nine views are kept here as well, because unbind first nulls
 * the activity's fields and then still needs the views to detach their listeners. Binding needs
 * the layout to be in place already, and unbind may be called only once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.LinearLayout;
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
import com.zennorel.masterleague.view.WrapRecyclerView;
import com.zennorel.masterleague.view.bannerGallery.DynamicBannerViewPager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DynamicImageDetailesActivity_ViewBinding implements Unbinder {
  private DynamicImageDetailesActivity target;

  /**
   * Kept so unbind can detach this view's listener after target.tvBack has already been nulled;
   * the other View fields below serve the same purpose for their own views.
   */
  private View tvBackView;

  private View titleCivImageView;

  private View titleTvNameView;

  private View tvFocusOnView;

  private View titleTvMoreView;

  private View tvWriteCommentView;

  private View tvCommentsNumView;

  private View tvLikeNumView;

  private View tvShareView;

  @UiThread
  public DynamicImageDetailesActivity_ViewBinding(DynamicImageDetailesActivity target) {
    // Using the decor view as root means the activity's content must already be set, otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicImageDetailesActivity_ViewBinding(final DynamicImageDetailesActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is first fetched untyped so the same instance can be both cast into the field and
    // given the listener. A missing id throws IllegalStateException quoting this description, and
    // castView throws likewise if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Butter Knife's debouncing listener ignores clicks that come in quick succession and forwards
    // the rest through doClick. target is final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_civ_image, "field 'titleCivImage' and method 'onViewClicked'");
    target.titleCivImage = Utils.castView(view, R.id.title_civ_image, "field 'titleCivImage'", CircleImageView.class);
    titleCivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_name, "field 'titleTvName' and method 'onViewClicked'");
    target.titleTvName = Utils.castView(view, R.id.title_tv_name, "field 'titleTvName'", TextView.class);
    titleTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // titleTvTime takes no clicks, so lookup and cast happen in one call and no view reference is
    // kept for it; the same holds for the containers, banner and list bound below.
    target.titleTvTime = Utils.findRequiredViewAsType(source, R.id.title_tv_time, "field 'titleTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus_on, "field 'tvFocusOn' and method 'onViewClicked'");
    target.tvFocusOn = Utils.castView(view, R.id.tv_focus_on, "field 'tvFocusOn'", TextView.class);
    tvFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_more, "field 'titleTvMore' and method 'onViewClicked'");
    target.titleTvMore = Utils.castView(view, R.id.title_tv_more, "field 'titleTvMore'", TextView.class);
    titleTvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", DynamicBannerViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
    target.tvAllComments = Utils.findRequiredViewAsType(source, R.id.tv_all_comments, "field 'tvAllComments'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    target.llCommentsLayout = Utils.findRequiredViewAsType(source, R.id.ll_comments_layout, "field 'llCommentsLayout'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // Comment, count, like and share views all share the single onViewClicked handler, which gets
    // the clicked view as its argument to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'tvWriteComment' and method 'onViewClicked'");
    target.tvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    tvWriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comments_num, "field 'tvCommentsNum' and method 'onViewClicked'");
    target.tvCommentsNum = Utils.castView(view, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    tvCommentsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onViewClicked'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    tvLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLayoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_layout_bottom, "field 'llLayoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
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
    // Copying to a local and clearing this.target before anything else is what makes a repeated
    // call throw at the next line.
    DynamicImageDetailesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all 23 views, so any use of these fields after unbind
    // finds null.
    target.tvBack = null;
    target.titleCivImage = null;
    target.titleTvName = null;
    target.titleTvTime = null;
    target.tvFocusOn = null;
    target.titleTvMore = null;
    target.llTitle = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.llContentLayout = null;
    target.tvAllComments = null;
    target.llEmpty = null;
    target.appBarLayout = null;
    target.wrvList = null;
    target.ptrFramelayout = null;
    target.llCommentsLayout = null;
    target.coordinatorLayout = null;
    target.tvWriteComment = null;
    target.tvCommentsNum = null;
    target.tvLikeNum = null;
    target.llLayoutBottom = null;
    target.tvShare = null;

    // Each anonymous listener holds the captured activity, so removing it stops a view that lives
    // on past unbind from keeping the activity reachable; nulling the kept field afterwards
    // releases the view from this binding too.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    titleCivImageView.setOnClickListener(null);
    titleCivImageView = null;
    titleTvNameView.setOnClickListener(null);
    titleTvNameView = null;
    tvFocusOnView.setOnClickListener(null);
    tvFocusOnView = null;
    titleTvMoreView.setOnClickListener(null);
    titleTvMoreView = null;
    tvWriteCommentView.setOnClickListener(null);
    tvWriteCommentView = null;
    tvCommentsNumView.setOnClickListener(null);
    tvCommentsNumView = null;
    tvLikeNumView.setOnClickListener(null);
    tvLikeNumView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
