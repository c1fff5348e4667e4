/*
 * Butter Knife binding that resolves the chat list view by id into the fragment's chatListview
 * field and nulls it on unbind; findRequiredViewAsType throws if the layout has no ListView with
 * that id.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class VideoPlayDetailesTabDynamicInteractiveFragment_ViewBinding implements Unbinder {
    private VideoPlayDetailesTabDynamicInteractiveFragment target;

    @UiThread
    public VideoPlayDetailesTabDynamicInteractiveFragment_ViewBinding(VideoPlayDetailesTabDynamicInteractiveFragment target, View source) {
        this.target = target;

        target.chatListview = Utils.findRequiredViewAsType(source, R.id.chat_listview, "field 'chatListview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayDetailesTabDynamicInteractiveFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatListview = null;
    }
}
