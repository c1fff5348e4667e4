/*
 * Connects PreviewVideoDynamicActivity's video view and back text to its layout and sends tv_back
 * clicks to onViewClicked; unbind clears both fields and the listener. A lookup throws an
 * exception that names the field when an id is missing or the view has the wrong type.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.zennorel.masterleague.R;

public class PreviewVideoDynamicActivity_ViewBinding implements Unbinder {
    private PreviewVideoDynamicActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's field has been nulled.
     */
    private View tvBackView;

    @UiThread
    public PreviewVideoDynamicActivity_ViewBinding(PreviewVideoDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewVideoDynamicActivity_ViewBinding(final PreviewVideoDynamicActivity target, View source) {
        this.target = target;

        View view;
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player_video_view, "field 'mVideoView'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // The debouncing listener ignores a second click that arrives right after the first, so
        // finish is not requested twice in a row.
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
        PreviewVideoDynamicActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's null checks on mVideoView skip the player calls.
        target.mVideoView = null;
        target.tvBack = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
