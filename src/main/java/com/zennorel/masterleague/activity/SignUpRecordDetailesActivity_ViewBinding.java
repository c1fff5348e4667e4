/*
 * Connects SignUpRecordDetailesActivity's bound fields to views under a root view and releases
 * them again. The two-argument constructor looks up each id, casts the view to the field's type
 * and stores it into the activity. It also attaches a click listener on tv_ok that calls
 * onViewClicked. unbind then nulls every field and detaches that listener.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.DrawableCenterTextView;
import com.zennorel.masterleague.view.TitleBar;

public class SignUpRecordDetailesActivity_ViewBinding implements Unbinder {
    private SignUpRecordDetailesActivity activity;
    /**
     * Kept so unbind can remove the click listener from tv_ok after the activity's own field has
     * been cleared.
     */
    private View tvOkView;
    @UiThread
    public SignUpRecordDetailesActivity_ViewBinding(SignUpRecordDetailesActivity activity) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpRecordDetailesActivity activity = this.activity;
        // A second call finds activity already null and throws, so unbind may run only once per
        // binding.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.title = null;
        activity.ivImage = null;
        activity.tvStateMemo = null;
        activity.tvAccount = null;
        activity.tvMoeny = null;
        activity.tvType = null;
        activity.tvSelectTeam = null;
        activity.tvSignState = null;
        activity.tvErrorInfo = null;
        activity.tvOk = null;
        activity.llErrorInfo = null;
        this.tvOkView.setOnClickListener(null);
        this.tvOkView = null;
    }

    @UiThread
    public SignUpRecordDetailesActivity_ViewBinding(final SignUpRecordDetailesActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws when the id is missing or the view has another type, so a layout
        // lacking any of these ids fails here rather than later when the field is used.
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        activity.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        activity.tvStateMemo = Utils.findRequiredViewAsType(source, R.id.tv_state_memo, "field 'tvStateMemo'", TextView.class);
        activity.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        activity.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
        activity.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        activity.tvSelectTeam = Utils.findRequiredViewAsType(source, R.id.tv_select_team, "field 'tvSelectTeam'", TextView.class);
        activity.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
        activity.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        activity.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", DrawableCenterTextView.class);
        tvOkView = view;
        // The debouncing listener ignores clicks that arrive in rapid succession, so a fast double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_error_info, "field 'llErrorInfo'", LinearLayout.class);
    }
}
