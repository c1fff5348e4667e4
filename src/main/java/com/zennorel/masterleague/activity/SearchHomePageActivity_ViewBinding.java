/*
 * Fills SearchHomePageActivity's fields from views under a root view, and routes clicks on the
 * search text and the finish icon to its onViewClicked. The two clickable views are kept here so
 * unbind can remove their listeners. unbind nulls every bound field and throws if it is called
 * again.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class SearchHomePageActivity_ViewBinding implements Unbinder {
    private SearchHomePageActivity boundActivity;
    /**
     * Held only so unbind can detach the listener the constructor set on this view.
     */
    private View tvSearchView;
    private View ivFinishView;

    @UiThread
    public SearchHomePageActivity_ViewBinding(SearchHomePageActivity activity) {
        // The root is the decor view, so the layout must be on the window before this constructor
        // runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHomePageActivity boundActivity = this.boundActivity;
        // A null reference means unbind already ran once for this binding.
        if (boundActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundActivity = null;
            boundActivity.etSearchview = null;
            boundActivity.tvSearch = null;
            boundActivity.myTabLayout = null;
            boundActivity.myViewpager = null;
            boundActivity.ivFinish = null;
            boundActivity.llLayout = null;
            // Clearing the listener stops the view from calling back into the activity after its
            // fields are nulled.
            this.tvSearchView.setOnClickListener(null);
            this.tvSearchView = null;
            this.ivFinishView.setOnClickListener(null);
            this.ivFinishView = null;
        }
    }

    @UiThread
    public SearchHomePageActivity_ViewBinding(final SearchHomePageActivity boundActivity, View view) {
        this.boundActivity = boundActivity;
        boundActivity.etSearchview = Utils.findRequiredViewAsType(view, R.id.et_searchview, "field 'etSearchview'", EditText.class);
        // The untyped lookup is kept so it can take a listener and also be cast into tvSearch. If
        // the id is missing, the error message names the field and the method.
        View view2 = Utils.findRequiredView(view, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        boundActivity.tvSearch = Utils.castView(view2, R.id.tv_search, "field 'tvSearch'", TextView.class);
        this.tvSearchView = view2;
        // Repeated fast taps are filtered by the debouncing listener before onViewClicked receives
        // the view and switches on its id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                boundActivity.onViewClicked(view3);
            }
        });
        boundActivity.myTabLayout = Utils.findRequiredViewAsType(view, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
        boundActivity.myViewpager = Utils.findRequiredViewAsType(view, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
        // The finish icon goes through the same lookup, cast and listener steps, and its view is
        // held in ivFinishView.
        View view3 = Utils.findRequiredView(view, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        boundActivity.ivFinish = Utils.castView(view3, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        this.ivFinishView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                boundActivity.onViewClicked(view);
            }
        });
        // llLayout is only looked up and gets no listener; the activity changes its visibility
        // itself.
        boundActivity.llLayout = Utils.findRequiredViewAsType(view, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }
}
