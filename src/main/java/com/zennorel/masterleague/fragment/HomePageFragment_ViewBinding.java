package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.a1;
import androidx.annotation.i_2;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.c.c;
import butterknife.c.g_2;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;

/**
 * Binds HomePageFragment's views and routes clicks on the search, task and refresh views to
 * onViewClicked.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    /**
     * The three clickable views are kept so their listeners can be removed when the bindings are
     * cleared.
     */
    private View searchView;
    private View taskView;
    private View refreshView;

    @a1
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field and method this view backs, for use in error messages
        // when the id is missing.
        view = g_2.e(source, R.id.tv_searchview, "field 'tvSearchview' and method 'onViewClicked'");
        target.tvSearchview = g_2.c(view, R.id.tv_searchview, "field 'tvSearchview'", TextView.class);
        searchView = view;
        view.setOnClickListener(new c() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.tv_task, "field 'tvTask' and method 'onViewClicked'");
        target.tvTask = g_2.c(view, R.id.tv_task, "field 'tvTask'", TextView.class);
        taskView = view;
        view.setOnClickListener(new c() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myTabLayout = g_2.f(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
        target.myViewpager = g_2.f(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
        view = g_2.e(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
        target.refresh = g_2.c(view, R.id.refresh, "field 'refresh'", TextView.class);
        refreshView = view;
        view.setOnClickListener(new c() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNetWorkLayout = g_2.f(source, R.id.ll_net_work_layout, "field 'llNetWorkLayout'", LinearLayout.class);
    }

    @Override
    @i_2
    public void a() {
        // target is cleared first, so a second call throws IllegalStateException instead of
        // running twice.
        HomePageFragment target = this.target;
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

        // Removing the listeners stops these views from calling into the fragment after the
        // bindings are cleared.
        searchView.setOnClickListener(null);
        searchView = null;
        taskView.setOnClickListener(null);
        taskView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
