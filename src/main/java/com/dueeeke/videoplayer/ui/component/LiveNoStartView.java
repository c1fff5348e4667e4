package com.dueeeke.videoplayer.ui.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.zennorel.masterleague.R;

/**
 * The cover of a live that has not started (the app's play state -3): the cover image (iv_image),
 * a notice (message) and the countdown to the start (tv_countdown), which the live screen fills.
 */
public class LiveNoStartView extends FrameLayout implements IControlComponent {
    /**
     * The app's play state of a live that has not started yet.
     */
    private static final int STATE_NOT_STARTED = -3;

    public LiveNoStartView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_no_start_view, this, true);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
    }

    @Override
    public void hide(Animation anim) {
    }

    @Override
    public void adjustView(int orientation, int padding) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == STATE_NOT_STARTED ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
