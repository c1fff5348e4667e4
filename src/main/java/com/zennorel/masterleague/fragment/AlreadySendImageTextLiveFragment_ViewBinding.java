/*
 * Binds the five @BindView fields of AlreadySendImageTextLiveFragment to views found by id under a
 * source view, and sets them back to null on unbind. The constructor fills the fields, and unbind
 * is meant to run once afterwards, since a second call throws.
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

public class AlreadySendImageTextLiveFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private AlreadySendImageTextLiveFragment target;

    @UiThread
    public AlreadySendImageTextLiveFragment_ViewBinding(AlreadySendImageTextLiveFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent under source or the view has another
        // type, and the quoted field name appears in that error.
        target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
        target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AlreadySendImageTextLiveFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that a repeated unbind stops at the check above
        // instead of touching the fragment again.
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
        target.wrvList = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyBtn = null;
        target.ptrFramelayout = null;
    }
}
