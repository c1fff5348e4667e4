package com.zennorel.masterleague.fragment;

import android.view.View;

import androidx.annotation.a1;
import androidx.annotation.i_2;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.bannerGallery.BannerViewPager;

public class HomeLiveVideoFragment_ViewBinding implements Unbinder {
  private HomeLiveVideoFragment target;

  @a1
  public HomeLiveVideoFragment_ViewBinding(HomeLiveVideoFragment target, View source) {
    this.target = target;

    target.banner = g_2.f(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.myTabLayout = g_2.f(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = g_2.f(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    target.appbar = g_2.f(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @i_2
  public void a() {
    HomeLiveVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.myTabLayout = null;
    target.myViewpager = null;
    target.appbar = null;
  }
}
