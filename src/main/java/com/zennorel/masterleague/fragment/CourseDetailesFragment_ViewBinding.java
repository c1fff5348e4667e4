/*
 * Binds the memo TextView and the WebView of a CourseDetailesFragment by resource id on
 * construction and nulls both fields in unbind. A second unbind throws, since the target reference
 * has already been cleared.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class CourseDetailesFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled and cleared. Null after unbind.
     */
    private CourseDetailesFragment target;

    @UiThread
    public CourseDetailesFragment_ViewBinding(CourseDetailesFragment target, View source) {

        this.target = target;
        // A missing id or wrong type fails here with the field name in the message.
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvMemo = null;
        target.webview = null;
    }
}
