/*
 * Connects HomeLiveImageTextAllFragment to its layout: the constructor looks up five required
 * views, the list, the pull-to-refresh frame and the empty-state image, text and button, and
 * stores each in the matching fragment field. unbind nulls all five fields and the stored target;
 * a second call throws because target is already null.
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

public class HomeLiveImageTextAllFragment_ViewBinding implements Unbinder {
    private HomeLiveImageTextAllFragment target;

    @UiThread
    public HomeLiveImageTextAllFragment_ViewBinding(HomeLiveImageTextAllFragment target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field if the view is missing or of another
        // type.
        target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
        target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLiveImageTextAllFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind throw.
        this.target = null;
        target.wrvList = null;
        target.ptrFramelayout = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyBtn = null;
    }
}
