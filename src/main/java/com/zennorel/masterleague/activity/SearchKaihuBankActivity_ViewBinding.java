/*
 * Connects SearchKaihuBankActivity's fields to views under a root view, and sends clicks on the
 * finish and clear texts to its onViewClicked. The clickable views are retained so unbind can
 * strip their listeners. unbind then nulls every field and refuses a second call.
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

public class SearchKaihuBankActivity_ViewBinding implements Unbinder {
    private SearchKaihuBankActivity boundActivity;
    /**
     * Held only so unbind can take off the listener the constructor attached.
     */
    private View tvFinishView;
    private View tvClearEmptyView;

    @UiThread
    public SearchKaihuBankActivity_ViewBinding(SearchKaihuBankActivity activity) {
        // Defaults the root to the decor view, so the activity's layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchKaihuBankActivity boundActivity = this.boundActivity;
        // A null reference means this binding was already cleared, so a repeated unbind throws.
        if (boundActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundActivity = null;
            boundActivity.tvFinish = null;
            boundActivity.etSearch = null;
            boundActivity.tvClearEmpty = null;
            boundActivity.wrvListSearchResult = null;
            boundActivity.llEmpty = null;
            // Detaching the listeners drops the last link from these views back to the activity.
            this.tvFinishView.setOnClickListener(null);
            this.tvFinishView = null;
            this.tvClearEmptyView.setOnClickListener(null);
            this.tvClearEmptyView = null;
        }
    }

    @UiThread
    public SearchKaihuBankActivity_ViewBinding(final SearchKaihuBankActivity boundActivity, View view) {
        this.boundActivity = boundActivity;
        // The untyped view is kept so it can take a listener and also fill tvFinish through a
        // checked cast. A missing id fails with a message naming the field and the method.
        View view2 = Utils.findRequiredView(view, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        boundActivity.tvFinish = Utils.castView(view2, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        this.tvFinishView = view2;
        // The debouncing listener suppresses rapid repeated clicks before handing the view to
        // onViewClicked.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                boundActivity.onViewClicked(view3);
            }
        });
        boundActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        // The clear text follows the same pattern, and its view is stored in tvClearEmptyView for
        // unbind.
        View view3 = Utils.findRequiredView(view, R.id.tv_clear_empty, "field 'tvClearEmpty' and method 'onViewClicked'");
        boundActivity.tvClearEmpty = Utils.castView(view3, R.id.tv_clear_empty, "field 'tvClearEmpty'", TextView.class);
        this.tvClearEmptyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                boundActivity.onViewClicked(view);
            }
        });
        // These two views receive no listener; each lookup throws, naming the field, if the id is
        // absent or the type differs.
        boundActivity.wrvListSearchResult = Utils.findRequiredViewAsType(view, R.id.wrv_list_search_result, "field 'wrvListSearchResult'", WrapRecyclerView.class);
        boundActivity.llEmpty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }
}
