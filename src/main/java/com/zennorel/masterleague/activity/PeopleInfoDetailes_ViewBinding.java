/*
 * Binds PeopleInfoDetailes' profile screen. The constructor assigns twenty-seven view fields of
 * the activity and attaches a debounced click listener to fourteen views, each forwarding to
 * onViewClicked. Twelve of those fourteen are also stored in activity fields; ll_jifen and ll_real
 * are bound only for their clicks. unbind nulls the twenty-seven fields, clears all fourteen
 * listeners and throws if it is called a second time.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.ExpandableTextView;

/**
 * Binds the profile header, tabs and pager and routes the profile clicks to onViewClicked. The
 * head images and the intro (civ_image, title_civ_image, tv_memo) are the three ids the activity
 * names by number.
 */
public class PeopleInfoDetailes_ViewBinding implements Unbinder {
  private PeopleInfoDetailes target;

  /**
   * Each of these fourteen fields holds a clicked view so that unbind can remove its listener. For
   * ll_jifen and ll_real they are the only references, since the activity has no fields for those
   * two views.
   */
  private View civImageView;

  private View tvMemoView;

  private View titleCivImageView;

  private View tvTitleFocusOnView;

  private View ivFinishView;

  private View ivShareView;

  private View tvFocusOnView;

  private View tvHisLookView;

  private View ivCancleFocuOnView;

  private View ivTitleCancleFocuOnView;

  private View llFansView;

  private View llFocusOnView;

  private View llJifenView;

  private View llRealView;

  @UiThread
  public PeopleInfoDetailes_ViewBinding(PeopleInfoDetailes target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleInfoDetailes_ViewBinding(final PeopleInfoDetailes target, View source) {
    this.target = target;

    View view;
    // The app bar, toolbar and coordinator are found and cast in one step. If a type does not
    // match the layout, binding fails with a message naming the field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // civ_image is cast to the custom CircleImageView. From here on each clickable view follows
    // the same steps: find, cast, keep for unbind, and attach a listener to the shared handler.
    view = Utils.findRequiredView(source, R.id.civ_image, "field 'civImage' and method 'onViewClicked'");
    target.civImage = Utils.castView(view, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    civImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The name, the three badge images and the four counters are display-only, so they get no
    // listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPt = Utils.findRequiredViewAsType(source, R.id.iv_pt, "field 'ivPt'", ImageView.class);
    target.ivGs = Utils.findRequiredViewAsType(source, R.id.iv_gs, "field 'ivGs'", ImageView.class);
    target.ivHy = Utils.findRequiredViewAsType(source, R.id.iv_hy, "field 'ivHy'", ImageView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvFocusOnNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_on_num, "field 'tvFocusOnNum'", TextView.class);
    target.tvRealNum = Utils.findRequiredViewAsType(source, R.id.tv_real_num, "field 'tvRealNum'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // tv_memo is cast to ExpandableTextView, and its click goes to onViewClicked like the other
    // thirteen views.
    view = Utils.findRequiredView(source, R.id.tv_memo, "field 'tvMemo' and method 'onViewClicked'");
    target.tvMemo = Utils.castView(view, R.id.tv_memo, "field 'tvMemo'", ExpandableTextView.class);
    tvMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A second CircleImageView, separate from civ_image. Both call the same handler, which only
    // has the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.title_civ_image, "field 'titleCivImage' and method 'onViewClicked'");
    target.titleCivImage = Utils.castView(view, R.id.title_civ_image, "field 'titleCivImage'", CircleImageView.class);
    titleCivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_focus_on, "field 'tvTitleFocusOn' and method 'onViewClicked'");
    target.tvTitleFocusOn = Utils.castView(view, R.id.tv_title_focus_on, "field 'tvTitleFocusOn'", TextView.class);
    tvTitleFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The tab layout and pager are only bound here; connecting them is left to the activity.
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus_on, "field 'tvFocusOn' and method 'onViewClicked'");
    target.tvFocusOn = Utils.castView(view, R.id.tv_focus_on, "field 'tvFocusOn'", TextView.class);
    tvFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_his_look, "field 'tvHisLook' and method 'onViewClicked'");
    target.tvHisLook = Utils.castView(view, R.id.tv_his_look, "field 'tvHisLook'", TextView.class);
    tvHisLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two cancel views (iv_cancle_focu_on and iv_title_cancle_focu_on) are bound the same way
    // as the focus views. They are separate ids with separate listeners.
    view = Utils.findRequiredView(source, R.id.iv_cancle_focu_on, "field 'ivCancleFocuOn' and method 'onViewClicked'");
    target.ivCancleFocuOn = Utils.castView(view, R.id.iv_cancle_focu_on, "field 'ivCancleFocuOn'", ImageView.class);
    ivCancleFocuOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_cancle_focu_on, "field 'ivTitleCancleFocuOn' and method 'onViewClicked'");
    target.ivTitleCancleFocuOn = Utils.castView(view, R.id.iv_title_cancle_focu_on, "field 'ivTitleCancleFocuOn'", ImageView.class);
    ivTitleCancleFocuOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The fan and focus rows are LinearLayouts that are clickable as a whole, not only their count
    // labels.
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus_on, "field 'llFocusOn' and method 'onViewClicked'");
    target.llFocusOn = Utils.castView(view, R.id.ll_focus_on, "field 'llFocusOn'", LinearLayout.class);
    llFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description names only the method, so no activity field is assigned, and unbind has no
    // field to null for this view.
    view = Utils.findRequiredView(source, R.id.ll_jifen, "method 'onViewClicked'");
    llJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The same click-only binding as ll_jifen.
    view = Utils.findRequiredView(source, R.id.ll_real, "method 'onViewClicked'");
    llRealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleInfoDetailes target = this.target;
    // A second unbind fails here, before any null reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twenty-seven fields assigned in the constructor are nulled; ll_jifen and ll_real
    // have none.
    target.appBarLayout = null;
    target.toolbar = null;
    target.coordinatorLayout = null;
    target.civImage = null;
    target.tvName = null;
    target.ivPt = null;
    target.ivGs = null;
    target.ivHy = null;
    target.tvFansNum = null;
    target.tvFocusOnNum = null;
    target.tvRealNum = null;
    target.tvIntegral = null;
    target.tvMemo = null;
    target.titleCivImage = null;
    target.tvTitleFocusOn = null;
    target.myTabLayout = null;
    target.myViewpager = null;
    target.llTitle = null;
    target.ivLevel = null;
    target.ivFinish = null;
    target.ivShare = null;
    target.tvFocusOn = null;
    target.tvHisLook = null;
    target.ivCancleFocuOn = null;
    target.ivTitleCancleFocuOn = null;
    target.llFans = null;
    target.llFocusOn = null;

    // All fourteen listeners captured target, including the two on views without activity fields.
    // Removing each one keeps the views from holding the activity.
    civImageView.setOnClickListener(null);
    civImageView = null;
    tvMemoView.setOnClickListener(null);
    tvMemoView = null;
    titleCivImageView.setOnClickListener(null);
    titleCivImageView = null;
    tvTitleFocusOnView.setOnClickListener(null);
    tvTitleFocusOnView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvFocusOnView.setOnClickListener(null);
    tvFocusOnView = null;
    tvHisLookView.setOnClickListener(null);
    tvHisLookView = null;
    ivCancleFocuOnView.setOnClickListener(null);
    ivCancleFocuOnView = null;
    ivTitleCancleFocuOnView.setOnClickListener(null);
    ivTitleCancleFocuOnView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llFocusOnView.setOnClickListener(null);
    llFocusOnView = null;
    llJifenView.setOnClickListener(null);
    llJifenView = null;
    llRealView.setOnClickListener(null);
    llRealView = null;
  }
}
