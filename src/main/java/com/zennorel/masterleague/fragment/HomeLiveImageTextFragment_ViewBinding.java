/*
 * Links HomeLiveImageTextFragment to its layout. The constructor looks up the banner, tab strip,
 * pager and app bar in the root view and stores them in the fragment's fields. unbind nulls those
 * fields and allows only a single call.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.bannerGallery.BannerViewPager;

public class HomeLiveImageTextFragment_ViewBinding implements Unbinder {
  private HomeLiveImageTextFragment target;

  @UiThread
  public HomeLiveImageTextFragment_ViewBinding(HomeLiveImageTextFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here,
    // before initAppBar or initTabs can use a null field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLiveImageTextFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.myTabLayout = null;
    target.myViewpager = null;
    target.appbar = null;
  }
}
