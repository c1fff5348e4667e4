/*
 * Shared part of the stand-in's standard control components: a plain view over the player that
 * ignores what it isn't interested in. These components draw nothing of their own beyond what
 * the app looks up in them.
 */
package com.dueeeke.videoplayer.ui.component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

abstract class BaseComponentView extends FrameLayout implements IControlComponent {
    protected ControlWrapper controlWrapper;

    BaseComponentView(Context context) {
        super(context);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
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

    /**
     * VISIBLE when shown is true, GONE otherwise.
     */
    protected void showIf(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
    }
}
