/*
 * Connects SearchActivity's fields to views found under a root view, and wires the cancel and
 * clear texts to the activity's onViewClicked. The two clickable views are also held here because
 * unbind must detach their listeners. After unbind the activity's bound fields are null, and a
 * second unbind throws.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity boundActivity;
    /**
     * Kept only so unbind can remove the click listener that the constructor set on this view.
     */
    private View tvCancleView;
    private View tvClearEmptyView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity activity) {
        // Uses the decor view as root, so the activity's layout must be set before this
        // constructor runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity boundActivity = this.boundActivity;
        // A null reference marks a binding that was already cleared.
        if (boundActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundActivity = null;
            boundActivity.etSearch = null;
            boundActivity.tvCancle = null;
            boundActivity.wrvListSearchResult = null;
            boundActivity.llEmpty = null;
            boundActivity.wrvListRecommended = null;
            boundActivity.wrvListDiscuss = null;
            boundActivity.tvClearEmpty = null;
            // Removing the listener drops the anonymous listener that holds the activity, so the
            // view no longer calls into it after unbind.
            this.tvCancleView.setOnClickListener(null);
            this.tvCancleView = null;
            this.tvClearEmptyView.setOnClickListener(null);
            this.tvClearEmptyView = null;
        }
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity boundActivity, View view) {
        this.boundActivity = boundActivity;
        boundActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        // The untyped lookup is kept as view2 so it can both receive a listener and be cast into
        // the typed field. If the id is missing, the error message names both the field and the
        // method.
        View view2 = Utils.findRequiredView(view, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        boundActivity.tvCancle = Utils.castView(view2, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        this.tvCancleView = view2;
        // The debouncing listener filters rapid repeated clicks, then passes the clicked view to
        // onViewClicked, which switches on its id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                boundActivity.onViewClicked(view3);
            }
        });
        boundActivity.wrvListSearchResult = Utils.findRequiredViewAsType(view, R.id.wrv_list_search_result, "field 'wrvListSearchResult'", WrapRecyclerView.class);
        boundActivity.llEmpty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        boundActivity.wrvListRecommended = Utils.findRequiredViewAsType(view, R.id.wrv_list_recommended, "field 'wrvListRecommended'", WrapRecyclerView.class);
        boundActivity.wrvListDiscuss = Utils.findRequiredViewAsType(view, R.id.wrv_list_discuss, "field 'wrvListDiscuss'", WrapRecyclerView.class);
        // This is the same lookup-and-cast pattern as for the cancel text, with its own listener
        // kept in tvClearEmptyView.
        View view3 = Utils.findRequiredView(view, R.id.tv_clear_empty, "field 'tvClearEmpty' and method 'onViewClicked'");
        boundActivity.tvClearEmpty = Utils.castView(view3, R.id.tv_clear_empty, "field 'tvClearEmpty'", TextView.class);
        this.tvClearEmptyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                boundActivity.onViewClicked(view);
            }
        });
    }
}
