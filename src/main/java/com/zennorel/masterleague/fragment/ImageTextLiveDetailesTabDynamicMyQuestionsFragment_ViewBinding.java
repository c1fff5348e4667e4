/*
 * Connects the questions fragment's view fields to the views in source by id, and routes clicks on
 * empty_btn to the fragment's onViewClicked through a debouncing listener. unbind reverses both
 * steps and may run only once.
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
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ImageTextLiveDetailesTabDynamicMyQuestionsFragment_ViewBinding implements Unbinder {
    private ImageTextLiveDetailesTabDynamicMyQuestionsFragment target;

    private View emptyBtnView;

    @UiThread
    public ImageTextLiveDetailesTabDynamicMyQuestionsFragment_ViewBinding(final ImageTextLiveDetailesTabDynamicMyQuestionsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // the message names the field.
        target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
        target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.empty_btn, "field 'emptyBtn' and method 'onViewClicked'");
        target.emptyBtn = Utils.castView(view, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
        // Kept so that unbind can remove the click listener from this exact view.
        emptyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageTextLiveDetailesTabDynamicMyQuestionsFragment mTarget = target;
        // A second unbind throws, because target was cleared by the first one.
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        mTarget.wrvList = null;
        mTarget.ptrFramelayout = null;
        mTarget.emptyImage = null;
        mTarget.emptyText = null;
        mTarget.emptyBtn = null;

        // Removing the listener drops the button's reference to the fragment through the anonymous
        // listener.
        emptyBtnView.setOnClickListener(null);
        emptyBtnView = null;
    }
}
