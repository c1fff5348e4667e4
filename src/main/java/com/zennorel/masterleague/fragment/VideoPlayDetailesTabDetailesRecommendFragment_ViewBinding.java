/*
 * Butter Knife binding for the recommend fragment: the constructor resolves the list, the
 * pull-to-refresh layout and three empty-state views by id from the inflated layout into the
 * fragment's fields, and unbind nulls all of them. findRequiredViewAsType fails at bind time if
 * any id is missing or has the wrong view type, so layout changes must keep these ids and classes.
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

public class VideoPlayDetailesTabDetailesRecommendFragment_ViewBinding implements Unbinder {
    private VideoPlayDetailesTabDetailesRecommendFragment target;

    @UiThread
    public VideoPlayDetailesTabDetailesRecommendFragment_ViewBinding(VideoPlayDetailesTabDetailesRecommendFragment target, View source) {
        this.target = target;

        target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
        target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayDetailesTabDetailesRecommendFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrvList = null;
        target.ptrFramelayout = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyBtn = null;
    }
}
