/*
 * Wires AboutMasterActivity's four annotated fields to views found under a root view and routes
 * clicks on the two rows to onViewClicked; unbind reverses all of it. The one-argument constructor
 * uses the activity's decor view as that root, which is the path ButterKnife.bind(activity) takes.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class AboutMasterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on that null to detect a second
   * call.
   */
  private AboutMasterActivity target;

  /**
   * Row views are kept so unbind can detach their click listeners after clearing the target's
   * fields.
   */
  private View pingFenView;

  private View guanWangView;

  @UiThread
  public AboutMasterActivity_ViewBinding(AboutMasterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMasterActivity_ViewBinding(final AboutMasterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvVcode = Utils.findRequiredViewAsType(source, R.id.tv_vcode, "field 'tvVcode'", TextView.class);
    // A missing id throws IllegalStateException whose message names both the field and the click
    // method, so a layout without this row fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_ping_fen, "field 'tvPingFen' and method 'onViewClicked'");
    target.tvPingFen = Utils.castView(view, R.id.tv_ping_fen, "field 'tvPingFen'", LinearLayout.class);
    pingFenView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap launches only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guan_wang, "field 'tvGuanWang' and method 'onViewClicked'");
    target.tvGuanWang = Utils.castView(view, R.id.tv_guan_wang, "field 'tvGuanWang'", LinearLayout.class);
    guanWangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMasterActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvVcode = null;
    target.tvPingFen = null;
    target.tvGuanWang = null;

    pingFenView.setOnClickListener(null);
    pingFenView = null;
    guanWangView.setOnClickListener(null);
    guanWangView = null;
  }
}
