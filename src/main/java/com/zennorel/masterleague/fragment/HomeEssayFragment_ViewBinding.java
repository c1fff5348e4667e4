/*
 * Generated ButterKnife binding for HomeEssayFragment. The constructor finds each annotated view
 * in source, casts it into the fragment's field, and routes the search and message views to
 * onViewClicked through debouncing listeners. unbind reverses all of this, once.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;

public class HomeEssayFragment_ViewBinding implements Unbinder {
  private HomeEssayFragment target;

  /**
   * Kept, with messageView, so unbind can detach the click listener.
   */
  private View searchviewView;

  private View messageView;

  /**
   * Each lookup throws if the id is missing or the view has another type, and the quoted field
   * name goes into the error message.
   */
  @UiThread
  public HomeEssayFragment_ViewBinding(final HomeEssayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_searchview, "field 'tvSearchview' and method 'onViewClicked'");
    target.tvSearchview = Utils.castView(view, R.id.tv_searchview, "field 'tvSearchview'", TextView.class);
    searchviewView = view;
    // DebouncingOnClickListener ignores a second click posted before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEssayFragment target = this.target;
    // A second unbind throws; HomeEssayFragment calls it once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchview = null;
    target.myTabLayout = null;
    target.myViewpager = null;
    target.tvMessage = null;
    target.llTab = null;
    target.tvRemind = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment.
    searchviewView.setOnClickListener(null);
    searchviewView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
