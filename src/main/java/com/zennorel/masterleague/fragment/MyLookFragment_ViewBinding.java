package com.zennorel.masterleague.fragment;

import android.view.View;

import androidx.annotation.a1;
import androidx.annotation.i_2;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;

/**
 * Copies the two views from source into the MyLookFragment fields. Both ids must exist in that
 * view with the stated types.
 */
public class MyLookFragment_ViewBinding implements Unbinder {
  private MyLookFragment target;

  @a1
  public MyLookFragment_ViewBinding(MyLookFragment target, View source) {
    this.target = target;

    target.myTabLayout = g_2.f(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = g_2.f(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  @i_2
  public void unbind() {
    MyLookFragment target = this.target;
    // Unbinding works only once, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTabLayout = null;
    target.myViewpager = null;
  }
}
