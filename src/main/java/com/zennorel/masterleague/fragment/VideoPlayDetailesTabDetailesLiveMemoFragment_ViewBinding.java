/*
 * Butter Knife binding that looks up the memo text view in the inflated layout, assigns it to the
 * fragment's tvMemo field and clears that field again on unbind. findRequiredViewAsType throws if
 * the id is missing or the view has another type.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class VideoPlayDetailesTabDetailesLiveMemoFragment_ViewBinding implements Unbinder {
    private VideoPlayDetailesTabDetailesLiveMemoFragment target;

    @UiThread
    public VideoPlayDetailesTabDetailesLiveMemoFragment_ViewBinding(VideoPlayDetailesTabDetailesLiveMemoFragment target, View source) {
        this.target = target;

        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayDetailesTabDetailesLiveMemoFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMemo = null;
    }
}
