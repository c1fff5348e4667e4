/*
 * Binds MyIntegralActivity's annotated view fields for ButterKnife, and the activity's
 * ButterKnife.bind(this) call in onCreate creates it. The constructor finds each id in the view
 * tree and assigns the typed view to the matching field, and unbind clears those fields again.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.utils.numRise.RiseNumberTextView;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Without an explicit root it searches the activity's whole decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvMyJifen = Utils.findRequiredViewAsType(source, R.id.tv_my_jifen, "field 'tvMyJifen'", RiseNumberTextView.class);
    target.tvToLevel = Utils.findRequiredViewAsType(source, R.id.tv_to_level, "field 'tvToLevel'", TextView.class);
    target.tvLvStart = Utils.findRequiredViewAsType(source, R.id.tv_lv_start, "field 'tvLvStart'", TextView.class);
    target.tvLvEnd = Utils.findRequiredViewAsType(source, R.id.tv_lv_end, "field 'tvLvEnd'", TextView.class);
    target.tvMasterCoin = Utils.findRequiredViewAsType(source, R.id.tv_master_coin, "field 'tvMasterCoin'", RiseNumberTextView.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to the bound views.
    target.seekbar = null;
    target.title = null;
    target.tvMyJifen = null;
    target.tvToLevel = null;
    target.tvLvStart = null;
    target.tvLvEnd = null;
    target.tvMasterCoin = null;
    target.wrvList = null;
  }
}
