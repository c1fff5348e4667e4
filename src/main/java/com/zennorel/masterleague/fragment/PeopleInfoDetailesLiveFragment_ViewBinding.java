/*
 * Fills a PeopleInfoDetailesLiveFragment's tab layout and view pager fields from its inflated
 * layout, failing if either id is missing or of another type, and nulls both fields on unbind.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;

public class PeopleInfoDetailesLiveFragment_ViewBinding implements Unbinder {

    /**
     * Held only between construction and unbind.
     */
    private PeopleInfoDetailesLiveFragment target;

    @UiThread
    public PeopleInfoDetailesLiveFragment_ViewBinding(PeopleInfoDetailesLiveFragment target, View source) {
        this.target = target;

        target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
        target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleInfoDetailesLiveFragment target = this.target;
        // A cleared target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTabLayout = null;
        target.myViewpager = null;
    }
}
