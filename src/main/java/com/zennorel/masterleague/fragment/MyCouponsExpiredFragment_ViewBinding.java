/*
 * Connects a MyCouponsExpiredFragment to the views of its inflated layout and later detaches them.
 * The constructor runs on the UI thread with the fragment's root view, looks up five views by id
 * and writes them into the fragment's fields. unbind() undoes this once by nulling the same
 * fields.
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

public class MyCouponsExpiredFragment_ViewBinding implements Unbinder {
    private MyCouponsExpiredFragment target;

    @UiThread
    public MyCouponsExpiredFragment_ViewBinding(MyCouponsExpiredFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so the
        // layout must contain all five views.
        target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
        target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponsExpiredFragment target = this.target;
        // A second unbind() throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrvList = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyBtn = null;
        target.ptrFramelayout = null;
    }
}
