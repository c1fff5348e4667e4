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
 * The cover shown while the anchor has left or the stream broke off (the app's play state -2):
 * the live's cover image (iv_image), which the live screen fills.
 */
public class LiveLeaveView extends FrameLayout implements IControlComponent {
    /**
     * The app's play state of a live whose anchor has left.
     */
    private static final int STATE_INTERRUPTED = -2;

    public LiveLeaveView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_leave_view, this, true);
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
        setVisibility(playState == STATE_INTERRUPTED ? VISIBLE : GONE);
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
