/*
 * Binds a PeopleInfoDetailesLiveImageTextLiveFragment's list, pull-to-refresh frame and three
 * empty-state views from its inflated layout, and releases them on unbind. Each lookup searches
 * the source view by id and fails if the view is missing or of another type, so the layout must
 * define all five ids.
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

public class PeopleInfoDetailesLiveImageTextLiveFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind.
     */
    private PeopleInfoDetailesLiveImageTextLiveFragment target;

    @UiThread
    public PeopleInfoDetailesLiveImageTextLiveFragment_ViewBinding(PeopleInfoDetailesLiveImageTextLiveFragment target, View source) {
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
        PeopleInfoDetailesLiveImageTextLiveFragment target = this.target;
        // unbind clears the target first, so calling it again throws rather than nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's bound fields are null, so they must not be used until the view
        // is bound again.
        target.wrvList = null;
        target.ptrFramelayout = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyBtn = null;
    }
}
