/*
 * Connects the five views of a task row to the fields of TaskListAdapter.MyViewHolder, and later
 * clears them. The constructor finds each view by id and type, and unbind nulls the same five
 * fields. A holder's binding can be released once.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class TaskListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TaskListAdapter.MyViewHolder target;

    @UiThread
    public TaskListAdapter$MyViewHolder_ViewBinding(TaskListAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the row has no view with that id or the view
        // is not of the requested type.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
        target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskListAdapter.MyViewHolder target = this.target;
        // Nulling target first means any further unbind call fails with this exception instead of
        // quietly repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvTitle = null;
        target.tvMemo = null;
        target.ivComplete = null;
        target.tvBtn = null;
    }
}
