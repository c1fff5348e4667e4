/*
 * Stand-in for DKVideoPlayer's IControlComponent: a view laid over the player by
 * StandardVideoController.addControlComponent. The controller tells it the play state (VideoView
 * STATE_* values, and the app's own -2 and -3), the player state (VideoView PLAYER_* values), the
 * progress, and when the controls show, hide or lock.
 */
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

public interface IControlComponent {

    /**
     * Gives the component the player and controller it acts on.
     */
    void attach(@NonNull ControlWrapper controlWrapper);

    /**
     * The view to lay over the player, or null for a component without one.
     */
    View getView();

    /**
     * The controls were shown; anim is the animation to show with, or null.
     */
    void show(Animation anim);

    void hide(Animation anim);

    /**
     * The screen turned to orientation (an ActivityInfo.SCREEN_ORIENTATION_* value); padding
     * keeps the component clear of a display cutout.
     */
    void adjustView(int orientation, int padding);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    /**
     * Both in milliseconds.
     */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
