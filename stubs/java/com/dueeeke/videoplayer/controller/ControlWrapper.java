/*
 * Stand-in for DKVideoPlayer's ControlWrapper: what a control component may do with the player
 * and with the controller it sits in.
 */
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.ui.StandardVideoController;

public class ControlWrapper {
    private final VideoView playerControl;
    private final StandardVideoController controller;

    public ControlWrapper(VideoView playerControl, StandardVideoController controller) {
        this.playerControl = playerControl;
        this.controller = controller;
    }

    /**
     * Starts from idle, after an error or from the point where it was paused.
     */
    public void start() {
        playerControl.start();
    }

    /**
     * Plays again, from the start when resetPosition is true.
     */
    public void replay(boolean resetPosition) {
        playerControl.replay(resetPosition);
    }

    /**
     * Pauses while playing, plays otherwise.
     */
    public void togglePlay() {
        if (playerControl.isPlaying()) {
            playerControl.pause();
        } else {
            playerControl.start();
        }
    }

    public boolean isPlaying() {
        return playerControl.isPlaying();
    }

    /**
     * In milliseconds.
     */
    public long getDuration() {
        return playerControl.getDuration();
    }

    public void seekTo(long position) {
        playerControl.seekTo(position);
    }

    public int getBufferedPercentage() {
        return playerControl.getBufferedPercentage();
    }

    public boolean isShowing() {
        return controller.isShowing();
    }

    public void startProgress() {
        controller.startProgress();
    }

    public void stopProgress() {
        controller.stopProgress();
    }

    public void startFadeOut() {
        controller.startFadeOut();
    }

    public void stopFadeOut() {
        controller.stopFadeOut();
    }
}
