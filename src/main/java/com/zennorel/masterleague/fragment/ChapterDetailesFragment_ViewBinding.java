/*
 * Fills the single list-view field of a ChapterDetailesFragment by resource id on construction and
 * nulls it on unbind. A second unbind throws because the target is already cleared.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class ChapterDetailesFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private ChapterDetailesFragment target;

    @UiThread
    public ChapterDetailesFragment_ViewBinding(ChapterDetailesFragment target, View source) {

        this.target = target;
        target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterDetailesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.wrvList = null;
    }
}
