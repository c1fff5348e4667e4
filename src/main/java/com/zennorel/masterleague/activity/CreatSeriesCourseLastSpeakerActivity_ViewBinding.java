/*
 * Connects CreatSeriesCourseLastSpeakerActivity to its layout. Each required view is found by id
 * under a root view, cast to its field's type and stored on the activity. The four clickable ids
 * also get a debouncing listener that calls onViewClicked. unbind undoes this by clearing the
 * fields and detaching those listeners, and a second call throws.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class CreatSeriesCourseLastSpeakerActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null by unbind, and that null is how a repeated unbind is
     * detected.
     */
    private CreatSeriesCourseLastSpeakerActivity target;

    /**
     * Keeps the four clickable views so unbind can remove their listeners after the activity
     * fields are already null.
     */
    private View tvTitleView;
    private View tvImageExView;
    private View tvSaveView;
    private View ivExView;

    @UiThread
    public CreatSeriesCourseLastSpeakerActivity_ViewBinding(CreatSeriesCourseLastSpeakerActivity target) {
        // Uses the window's decor view as the root, so any view in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatSeriesCourseLastSpeakerActivity_ViewBinding(final CreatSeriesCourseLastSpeakerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, then forwards the click to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wrvSpeakerList = Utils.findRequiredViewAsType(source, R.id.wrv_speaker_list, "field 'wrvSpeakerList'", WrapRecyclerView.class);
        target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_image_ex, "field 'tvImageEx' and method 'onViewClicked'");
        target.tvImageEx = Utils.castView(view, R.id.tv_image_ex, "field 'tvImageEx'", TextView.class);
        tvImageExView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ex, "field 'ivEx' and method 'onViewClicked'");
        target.ivEx = Utils.castView(view, R.id.iv_ex, "field 'ivEx'", ImageView.class);
        ivExView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatSeriesCourseLastSpeakerActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvTitle = null;
        target.wrvSpeakerList = null;
        target.wrvList = null;
        target.tvImageEx = null;
        target.tvSave = null;
        target.ivEx = null;

        // Detaching each listener drops the anonymous class's reference to the activity held by
        // the view.
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvImageExView.setOnClickListener(null);
        tvImageExView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        ivExView.setOnClickListener(null);
        ivExView = null;
    }
}
