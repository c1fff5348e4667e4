/*
 * Connects HomeLiveFocusOnVideoFragment to its inflated layout: the constructor looks up the
 * required wrv_list view as a WrapRecyclerView and stores it in the fragment's wrvList field.
 * unbind clears that field and the stored target. A second unbind call finds target already null
 * and throws IllegalStateException, so each binding can be cleared only once.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class HomeLiveFocusOnVideoFragment_ViewBinding implements Unbinder {
    private HomeLiveFocusOnVideoFragment target;

    @UiThread
    public HomeLiveFocusOnVideoFragment_ViewBinding(HomeLiveFocusOnVideoFragment target, View source) {
        this.target = target;
        target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLiveFocusOnVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.wrvList = null;
    }
}
