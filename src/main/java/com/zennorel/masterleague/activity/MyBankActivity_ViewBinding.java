/*
 * Binds MyBankActivity's annotated view fields by looking up each id under a root view; a missing
 * view or one of the wrong type throws. Clicks on the empty-state button and the add-card button
 * go to onViewClicked. The two clickable views are kept so unbind can detach their listeners, and
 * unbind also clears every bound field.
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
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyBankActivity_ViewBinding implements Unbinder {
  private MyBankActivity target;

  private View emptyBtnView;

  private View tvAddBankView;

  @UiThread
  public MyBankActivity_ViewBinding(MyBankActivity target) {
    // With no root given, the activity's decor view is searched, which holds all of its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankActivity_ViewBinding(final MyBankActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_btn, "field 'emptyBtn' and method 'onViewClicked'");
    target.emptyBtn = Utils.castView(view, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
    emptyBtnView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not open BindBankActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank' and method 'onViewClicked'");
    target.tvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);
    tvAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankActivity target = this.target;
    // target also serves as the bound flag: a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.wrvList = null;
    target.ptrFramelayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyBtn = null;
    target.tvAddBank = null;

    emptyBtnView.setOnClickListener(null);
    emptyBtnView = null;
    tvAddBankView.setOnClickListener(null);
    tvAddBankView = null;
  }
}
