/*
 * Binds HomeDynamicRecommendedFragment's five view fields to views in its inflated layout by id,
 * and clears them again. ButterKnife.bind creates it, and unbind is reached through the Unbinder
 * it returns.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeDynamicRecommendedFragment_ViewBinding implements Unbinder {
    private HomeDynamicRecommendedFragment target;

    @UiThread
    public HomeDynamicRecommendedFragment_ViewBinding(HomeDynamicRecommendedFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view has another type.
        target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
        target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeDynamicRecommendedFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws; after the first
        // call, each bound field of the fragment is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrvList = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyBtn = null;
        target.ptrFramelayout = null;
    }
}
