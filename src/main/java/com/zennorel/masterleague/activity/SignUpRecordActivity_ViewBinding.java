/*
 * Binds SignUpRecordActivity's annotated view fields to its layout and removes the binding later.
 * The constructor finds each view by id under a root view and assigns it onto the activity. The
 * type label and the time label also get debounced click listeners that forward to onViewClicked,
 * which tells them apart by id. unbind nulls every bound field, detaches both listeners, and may
 * run only once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CenterTextView;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SignUpRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on its null state to refuse a second
   * call.
   */
  private SignUpRecordActivity target;

  /**
   * Held only so unbind can clear the click listener; viewTvTime serves the same purpose.
   */
  private View viewCtvType;

  private View viewTvTime;

  @UiThread
  public SignUpRecordActivity_ViewBinding(SignUpRecordActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpRecordActivity_ViewBinding(final SignUpRecordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // Fails with an exception naming the field and method when the id is missing under source.
    view = Utils.findRequiredView(source, R.id.ctv_type, "field 'ctvType' and method 'onViewClicked'");
    target.ctvType = Utils.castView(view, R.id.ctv_type, "field 'ctvType'", CenterTextView.class);
    viewCtvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast to their field type in a single call.
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpRecordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.ctvType = null;
    target.tvTime = null;
    target.wrvList = null;
    target.ptrFramelayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyBtn = null;

    // Removing the listeners drops the references that the views hold to the activity through
    // them.
    viewCtvType.setOnClickListener(null);
    viewCtvType = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
