/*
 * Connects a PeopleInfoDetailesEssayFragment to the views of its inflated layout and later
 * releases them. The constructor looks up five ids in the source view and writes each result into
 * the matching fragment field. It fails if a view is absent or of the wrong type. unbind nulls
 * those fields and forgets the fragment.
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

public class PeopleInfoDetailesEssayFragment_ViewBinding implements Unbinder {
    private PeopleInfoDetailesEssayFragment target;

    @UiThread
    public PeopleInfoDetailesEssayFragment_ViewBinding(PeopleInfoDetailesEssayFragment target, View source) {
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
        PeopleInfoDetailesEssayFragment target = this.target;
        // The fragment reference is nulled on the first call, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrvList = null;
        target.ptrFramelayout = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyBtn = null;
    }
}
