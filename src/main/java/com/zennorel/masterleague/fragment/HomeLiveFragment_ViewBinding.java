/*
 * Connects HomeLiveFragment to its layout: it finds the five required views, casts them to their
 * field types, and attaches debounced click listeners to the search and message views that forward
 * to onViewClicked. It keeps its own references to those two clickable views so unbind can detach
 * their listeners as well as null the fragment fields.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;

public class HomeLiveFragment_ViewBinding implements Unbinder {
    private HomeLiveFragment target;
    private View searchView;
    private View messageView;

    @UiThread
    public HomeLiveFragment_ViewBinding(final HomeLiveFragment target, View source) {
        this.target = target;
        // The search view is first fetched as a plain View because it serves both as the
        // tvSearchview field and as a click source; castView then checks it is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_searchview, "field 'tvSearchview' and method 'onViewClicked'");
        target.tvSearchview = Utils.castView(view, R.id.tv_searchview, "field 'tvSearchview'", TextView.class);
        this.searchView = view;
        // DebouncingOnClickListener passes clicks to doClick but drops rapid repeat taps, which
        // stops a double tap from starting the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
        target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view2, R.id.tv_message, "field 'tvMessage'", TextView.class);
        this.messageView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLiveFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw instead of running twice.
        this.target = null;
        target.tvSearchview = null;
        target.myTabLayout = null;
        target.myViewpager = null;
        target.tvMessage = null;
        target.llTab = null;
        // Listeners are detached before the references are dropped, so the forwarding listeners no
        // longer point at the fragment.
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.messageView.setOnClickListener(null);
        this.messageView = null;
    }
}
