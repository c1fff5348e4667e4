/*
 * Binds the three views of a MyLookActivity to its fields and clears them again. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each id
 * under the given source and throws if the view is missing or has another type. unbind may run
 * only once, because the first call nulls target and a second call throws.
 */
package com.zennorel.masterleague.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class MyLookActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs. Null afterwards, which marks the bindings as cleared.
   */
  private MyLookActivity target;

  @UiThread
  public MyLookActivity_ViewBinding(MyLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLookActivity_ViewBinding(MyLookActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.myTabLayout = null;
    target.myViewpager = null;
  }
}
