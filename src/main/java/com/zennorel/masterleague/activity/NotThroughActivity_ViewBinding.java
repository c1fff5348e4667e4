/*
 * Connects NotThroughActivity's title bar, tab layout and view pager fields to views in its
 * layout. If any of the three ids is missing, construction throws. unbind nulls those fields and
 * may run only once.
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

public class NotThroughActivity_ViewBinding implements Unbinder {
  private NotThroughActivity target;

  @UiThread
  public NotThroughActivity_ViewBinding(NotThroughActivity target) {
    // Searches from the window's decor view, so the views must be present in the activity's
    // content when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    NotThroughActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.myTabLayout = null;
    target.myViewpager = null;
  }

  @UiThread
  public NotThroughActivity_ViewBinding(NotThroughActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }
}
