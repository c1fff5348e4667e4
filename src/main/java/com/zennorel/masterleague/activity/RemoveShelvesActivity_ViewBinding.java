/*
 * Binds the title bar, tab strip and view pager of RemoveShelvesActivity to its fields from a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root, and a binding can be unbound only once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class RemoveShelvesActivity_ViewBinding implements Unbinder {
    private RemoveShelvesActivity boundActivity;

    @UiThread
    public RemoveShelvesActivity_ViewBinding(RemoveShelvesActivity activity) {
        // The decor view spans the whole window, so the activity's layout must already be set when
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoveShelvesActivity boundActivity = this.boundActivity;
        // A null reference means unbind already ran; a second call fails loudly rather than
        // passing silently.
        if (boundActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundActivity = null;
            boundActivity.title = null;
            boundActivity.myTabLayout = null;
            boundActivity.myViewpager = null;
        }
    }

    @UiThread
    public RemoveShelvesActivity_ViewBinding(RemoveShelvesActivity boundActivity, View view) {
        this.boundActivity = boundActivity;
        // Each lookup throws, quoting the field name, if the id is absent from the tree or the
        // view has another type.
        boundActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleBar.class);
        boundActivity.myTabLayout = Utils.findRequiredViewAsType(view, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
        boundActivity.myViewpager = Utils.findRequiredViewAsType(view, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    }
}
