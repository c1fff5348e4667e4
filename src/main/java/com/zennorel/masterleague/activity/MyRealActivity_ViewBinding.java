/*
 * Binds MyRealActivity's title and three certification rows, and routes clicks on each row to
 * onViewClicked. The row views are also kept in this object's own fields, so unbind can remove
 * their listeners later. Each handler is a DebouncingOnClickListener, so rapid repeat taps are
 * collapsed before they reach the activity. unbind nulls the activity fields, detaches the three
 * listeners, and throws if it is called a second time.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class MyRealActivity_ViewBinding implements Unbinder {
  private MyRealActivity target;

  private View llGerenRealView;

  private View llGongsiRealView;

  private View llShimingRealView;

  @UiThread
  public MyRealActivity_ViewBinding(MyRealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRealActivity_ViewBinding(final MyRealActivity target, View source) {
    this.target = target;

    // Each row is found with findRequiredView and then cast with castView. The error text names
    // both the field and the click method, because one view serves both.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_geren_real, "field 'llGerenReal' and method 'onViewClicked'");
    target.llGerenReal = Utils.castView(view, R.id.ll_geren_real, "field 'llGerenReal'", LinearLayout.class);
    llGerenRealView = view;
    // The listener captures the final target, so it keeps the activity reachable until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gongsi_real, "field 'llGongsiReal' and method 'onViewClicked'");
    target.llGongsiReal = Utils.castView(view, R.id.ll_gongsi_real, "field 'llGongsiReal'", LinearLayout.class);
    llGongsiRealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shiming_real, "field 'llShimingReal' and method 'onViewClicked'");
    target.llShimingReal = Utils.castView(view, R.id.ll_shiming_real, "field 'llShimingReal'", LinearLayout.class);
    llShimingRealView = view;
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
    MyRealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.title = null;
    target.llGerenReal = null;
    target.llGongsiReal = null;
    target.llShimingReal = null;

    // Removing each listener drops its reference to the activity. The view references are then
    // released too.
    llGerenRealView.setOnClickListener(null);
    llGerenRealView = null;
    llGongsiRealView.setOnClickListener(null);
    llGongsiRealView = null;
    llShimingRealView.setOnClickListener(null);
    llShimingRealView = null;
  }
}
