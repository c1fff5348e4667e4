/*
 * Connects PreviewImageDynamicActivity's annotated fields to views in its layout and sends tv_back
 * clicks to onViewClicked; unbind undoes both. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches any given root. Each lookup throws an
 * exception that names the field when its id is missing or the view has the wrong type.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.bannerGallery.DynamicBannerViewPager;

public class PreviewImageDynamicActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private PreviewImageDynamicActivity target;

    /**
     * The tv_back view is kept so unbind can remove its click listener after the activity's field
     * has been cleared.
     */
    private View tvBackView;

    @UiThread
    public PreviewImageDynamicActivity_ViewBinding(PreviewImageDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewImageDynamicActivity_ViewBinding(final PreviewImageDynamicActivity target, View source) {
        this.target = target;

        View view;
        // tv_back is looked up once and used both for the field and for the click handler, so the
        // error text names both.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleCivImage = Utils.findRequiredViewAsType(source, R.id.title_civ_image, "field 'titleCivImage'", CircleImageView.class);
        target.titleTvName = Utils.findRequiredViewAsType(source, R.id.title_tv_name, "field 'titleTvName'", TextView.class);
        target.titleTvTime = Utils.findRequiredViewAsType(source, R.id.title_tv_time, "field 'titleTvTime'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", DynamicBannerViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewImageDynamicActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every reference the activity holds to its bound views.
        target.tvBack = null;
        target.titleCivImage = null;
        target.titleTvName = null;
        target.titleTvTime = null;
        target.llTitle = null;
        target.banner = null;
        target.tvTitle = null;
        target.tvContent = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
