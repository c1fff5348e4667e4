/*
 * Butter Knife view binding for MyCouponsActivity. The constructor looks up each required view in
 * the source view, casts it to the field's type and stores it on the activity. It also routes
 * iv_sure clicks to onViewClicked through a debouncing listener. unbind reverses this, clearing
 * the fields and the click listener.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class MyCouponsActivity_ViewBinding implements Unbinder {
    private MyCouponsActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View viewSure;

    @UiThread
    public MyCouponsActivity_ViewBinding(MyCouponsActivity target) {
        // With no source given, views are looked up in the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponsActivity_ViewBinding(final MyCouponsActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
        target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Looked up once as a plain View because it serves both as the ivSure field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.iv_sure, "field 'ivSure' and method 'onViewClicked'");
        target.ivSure = Utils.castView(view, R.id.iv_sure, "field 'ivSure'", ImageView.class);
        viewSure = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap does not start
        // two exchange requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponsActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.myTabLayout = null;
        target.myViewpager = null;
        target.etCode = null;
        target.ivSure = null;

        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
