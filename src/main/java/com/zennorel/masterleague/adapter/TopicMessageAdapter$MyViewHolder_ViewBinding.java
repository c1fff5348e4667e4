/*
 * Connects the title, content and time views of a topic message row to
 * TopicMessageAdapter.MyViewHolder, and releases them in unbind. Each view is found by id and
 * checked against its type when the holder is built.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class TopicMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TopicMessageAdapter.MyViewHolder target;

    @UiThread
    public TopicMessageAdapter$MyViewHolder_ViewBinding(TopicMessageAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicMessageAdapter.MyViewHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvTime = null;
    }
}
