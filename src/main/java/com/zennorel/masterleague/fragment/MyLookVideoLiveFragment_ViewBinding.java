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

public class MyLookVideoLiveFragment_ViewBinding implements Unbinder {
  private MyLookVideoLiveFragment target;

  @a1
  public MyLookVideoLiveFragment_ViewBinding(MyLookVideoLiveFragment target,
      View source) {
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
    MyLookVideoLiveFragment target = this.target;
    // Unbinding works only once, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, these fields are null, so any later use of them in the fragment throws
    // NullPointerException.
    target.wrvList = null;
    target.ptrFramelayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyBtn = null;
  }
}
