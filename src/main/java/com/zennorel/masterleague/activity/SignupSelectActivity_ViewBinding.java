/*
 * Binds SignupSelectActivity's title bar, tab layout and view pager to views looked up by id, and
 * clears them on unbind. It attaches no listeners, so unbind only nulls the three fields, and it
 * throws if called a second time.
 */
package com.zennorel.masterleague.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class SignupSelectActivity_ViewBinding implements Unbinder {
    private SignupSelectActivity activity;

    @UiThread
    public SignupSelectActivity_ViewBinding(SignupSelectActivity activity) {
        // Uses the decor view as the search root, so the content view must be set before this
        // runs; each lookup throws if an id is missing.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SignupSelectActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.title = null;
        activity.myTabLayout = null;
        activity.myViewpager = null;
    }

    @UiThread
    public SignupSelectActivity_ViewBinding(SignupSelectActivity activity, View source) {
        this.activity = activity;
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        activity.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
        activity.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    }
}
