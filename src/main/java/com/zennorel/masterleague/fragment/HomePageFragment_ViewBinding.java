/*
 * Connects HomePageFragment's view fields and click handler to the views in its layout. The
 * constructor finds each required view in source by id, casts it and writes it into the fragment's
 * package-visible fields. It gives the search, task and refresh views click listeners that all
 * forward to onViewClicked. It keeps its own references to those three views so that unbind can
 * detach their listeners after nulling the fragment's fields.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    private View searchView;
    private View taskView;
    private View refreshView;

    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an IllegalStateException naming this description if the
        // layout lacks the id, so a layout change shows up at bind time rather than as a later
        // null.
        view = Utils.findRequiredView(source, R.id.tv_searchview, "field 'tvSearchview' and method 'onViewClicked'");
        target.tvSearchview = Utils.castView(view, R.id.tv_searchview, "field 'tvSearchview'", TextView.class);
        searchView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'onViewClicked'");
        target.tvTask = Utils.castView(view, R.id.tv_task, "field 'tvTask'", TextView.class);
        taskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
        target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
        target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", TextView.class);
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNetWorkLayout = Utils.findRequiredViewAsType(source, R.id.ll_net_work_layout, "field 'llNetWorkLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageFragment target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSearchview = null;
        target.tvTask = null;
        target.myTabLayout = null;
        target.myViewpager = null;
        target.refresh = null;
        target.llNetWorkLayout = null;

        // Clearing the listeners releases the anonymous classes that hold the fragment, so the
        // views no longer reference it.
        searchView.setOnClickListener(null);
        searchView = null;
        taskView.setOnClickListener(null);
        taskView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
