package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.a1;
import androidx.annotation.i_2;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;

public class HomeDynamicFragment_ViewBinding implements Unbinder {
  private HomeDynamicFragment target;

  @a1
  public HomeDynamicFragment_ViewBinding(HomeDynamicFragment target, View source) {
    this.target = target;

    target.myTabLayout = g_2.f(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = g_2.f(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    target.llTab = g_2.f(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
  }

  @Override
  @i_2
  public void a() {
    HomeDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTabLayout = null;
    target.myViewpager = null;
    target.llTab = null;
  }
}
