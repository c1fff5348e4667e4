/*
 * Binds the list, pull-to-refresh frame and three empty-state views of an AuditingLiveFragment by
 * resource id when it is constructed, and nulls those same fields in unbind. The fragment's layout
 * must already be inflated into source, and unbind may run only once.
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

public class AuditingLiveFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled and later cleared. It is null after unbind, which lets
     * a second unbind be detected.
     */
    private AuditingLiveFragment target;

    @UiThread
    public AuditingLiveFragment_ViewBinding(AuditingLiveFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails here immediately, and the error message names
        // the field.
        target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
        target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditingLiveFragment target = this.target;
        // Calling unbind twice throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrvList = null;
        target.ptrFramelayout = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyBtn = null;
    }
}
