/*
 * Binds SignupSelectSoloFragment's four view fields and sends clicks on the two tappable rows to
 * its onViewClicked. The two clickable views are also kept here, so unbind can detach their
 * listeners as well as clear the fragment's fields.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class SignupSelectSoloFragment_ViewBinding implements Unbinder {
  private SignupSelectSoloFragment target;

  /**
   * Held only so that unbind can remove the click listener from the ll_selective view.
   */
  private View llSelectiveView;

  private View rlThroughtrainView;

  @UiThread
  public SignupSelectSoloFragment_ViewBinding(final SignupSelectSoloFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvSelectivePeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_selective_people_num, "field 'tvSelectivePeopleNum'", TextView.class);
    // The untyped lookup comes first and the cast second, because the plain view is also needed
    // for the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_selective, "field 'llSelective' and method 'onViewClicked'");
    target.llSelective = Utils.castView(view, R.id.ll_selective, "field 'llSelective'", LinearLayout.class);
    llSelectiveView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap starts the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvThroughPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_through_people_num, "field 'tvThroughPeopleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_throughtrain, "field 'rlThroughtrain' and method 'onViewClicked'");
    target.rlThroughtrain = Utils.castView(view, R.id.rl_throughtrain, "field 'rlThroughtrain'", RelativeLayout.class);
    rlThroughtrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the fragment's fields, then detaches both click listeners so the views no longer call
   * back into the fragment. A second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignupSelectSoloFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectivePeopleNum = null;
    target.llSelective = null;
    target.tvThroughPeopleNum = null;
    target.rlThroughtrain = null;

    llSelectiveView.setOnClickListener(null);
    llSelectiveView = null;
    rlThroughtrainView.setOnClickListener(null);
    rlThroughtrainView = null;
  }
}
