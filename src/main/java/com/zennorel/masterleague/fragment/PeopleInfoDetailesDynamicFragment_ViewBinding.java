/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes clicks on
 * the tv_just_look view to onViewClicked; unbind undoes both. The fragment receives this object
 * from ButterKnife.bind, and unbind may be called only once.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CenterTextView;
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PeopleInfoDetailesDynamicFragment_ViewBinding implements Unbinder {
    private PeopleInfoDetailesDynamicFragment target;

    private View justLookView;


    /**
     * Each lookup throws if the id is missing from the layout or the view has another type, so the
     * layout must contain all six views.
     */
    @UiThread
    public PeopleInfoDetailesDynamicFragment_ViewBinding(PeopleInfoDetailesDynamicFragment target, View source) {
        this.target = target;

        target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
        target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
        // The same view backs both the field and the click handler, so it is found once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.tv_just_look, "field 'tvJustLook' and method 'onViewClicked'");
        target.tvJustLook = Utils.castView(view, R.id.tv_just_look, "field 'tvJustLook'", CenterTextView.class);
        justLookView = view;
        // DebouncingOnClickListener drops a click that follows right after another, so a double
        // tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleInfoDetailesDynamicFragment target = this.target;
        // Clearing target first makes a second call fail with IllegalStateException instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields become null, so any code that runs after unbinding has to
        // check them.
        target.wrvList = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyBtn = null;
        target.ptrFramelayout = null;
        target.tvJustLook = null;


        // The listener is removed so the view no longer holds the click handler.
        justLookView.setOnClickListener(null);
        justLookView = null;

    }
}
