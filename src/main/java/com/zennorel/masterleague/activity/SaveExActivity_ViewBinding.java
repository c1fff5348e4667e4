/*
 * Attaches the title bar and content text view of SaveExActivity to its fields, and releases them
 * on unbind. Lookups go through a root view, which is by default the activity's decor view.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class SaveExActivity_ViewBinding implements Unbinder {
    private SaveExActivity boundActivity;

    @UiThread
    public SaveExActivity_ViewBinding(SaveExActivity activity) {
        // The root is the decor view, so the layout must be set on the window before this
        // constructor runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveExActivity boundActivity = this.boundActivity;
        // A null reference means the binding was already cleared, so a repeated unbind throws.
        if (boundActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundActivity = null;
            boundActivity.title = null;
            boundActivity.tvContent = null;
        }
    }

    @UiThread
    public SaveExActivity_ViewBinding(SaveExActivity boundActivity, View view) {
        this.boundActivity = boundActivity;
        // A missing id or a view of the wrong type fails here with the quoted field name.
        boundActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleBar.class);
        boundActivity.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    }
}
