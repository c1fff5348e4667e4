package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.a1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Fills each bound field of the fragment from the inflated layout, matching views by id and
 * casting them to the field's type.
 */
public class HomeLiveVideoEndFragment_ViewBinding implements Unbinder {
  private HomeLiveVideoEndFragment target;

  @a1
  public HomeLiveVideoEndFragment_ViewBinding(HomeLiveVideoEndFragment target, View source) {
    this.target = target;

    target.wrvList = g_2.f(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.ptrFramelayout = g_2.f(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    target.emptyImage = g_2.f(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = g_2.f(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyBtn = g_2.f(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    HomeLiveVideoEndFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the destroyed layout.
    target.wrvList = null;
    target.ptrFramelayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyBtn = null;
  }
}
