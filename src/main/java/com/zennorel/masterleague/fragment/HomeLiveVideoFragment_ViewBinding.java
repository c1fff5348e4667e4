/*
 * Connects HomeLiveVideoFragment's four view fields to views in its layout by id, and clears them
 * again. The constructor looks up each view through ButterKnife's Utils, which fails when a view
 * is missing or has another type, and unbind nulls the same fields.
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

public class HomeLiveVideoFragment_ViewBinding implements Unbinder {
  private HomeLiveVideoFragment target;

  @UiThread
  public HomeLiveVideoFragment_ViewBinding(HomeLiveVideoFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLiveVideoFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.banner = null;
    target.myTabLayout = null;
    target.myViewpager = null;
    target.appbar = null;
  }
}
