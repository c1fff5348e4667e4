/*
 * Fills the six view fields of ImageTextLiveDetailesPlayBackFragment from its layout and clears
 * them again. The constructor looks up each view in source by id with its expected type. Unlike
 * the home page binding it attaches no click listeners, so unbind only has to null the fields.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ImageTextLiveDetailesPlayBackFragment_ViewBinding implements Unbinder {
    private ImageTextLiveDetailesPlayBackFragment target;

    @UiThread
    public ImageTextLiveDetailesPlayBackFragment_ViewBinding(ImageTextLiveDetailesPlayBackFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing or the view has another type, so layout mismatches show up when the fragment
        // binds.
        target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
        target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageTextLiveDetailesPlayBackFragment target = this.target;
        // A second unbind throws. The fragment calls unbind once in onDestroyView for each binding
        // made in onCreateView.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment's network callbacks check wrvList for null, so nulling these fields is how
        // they detect that the view is gone.
        target.wrvList = null;
        target.ptrFramelayout = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyBtn = null;
        target.tvTime = null;
    }
}
