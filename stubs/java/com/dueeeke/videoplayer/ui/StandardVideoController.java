/*
 * Stand-in for DKVideoPlayer's StandardVideoController: the layer over a VideoView that holds the
 * control components and tells them the play and player states, the progress, and when the
 * controls show and hide. A tap shows or hides the controls; shown controls fade out after 4
 * seconds unless stopFadeOut is called. Touch gestures (seek, volume, brightness) and screen
 * rotation are not handled by this stand-in, so their switches are only accepted.
 */
package com.dueeeke.videoplayer.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandardVideoController extends FrameLayout {
    private static final int FADE_OUT_DELAY = 4000;
    private static final int PROGRESS_INTERVAL = 1000;

    /**
     * Each component, true for a private one: told of changes but not laid over the player.
     */
    private final Map<IControlComponent, Boolean> components = new LinkedHashMap<>();
    private VideoView videoView;
    private ControlWrapper controlWrapper;
    private boolean showing;
    private boolean progressRunning;

    private final Runnable fadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            for (IControlComponent component : snapshot()) {
                component.setProgress((int) videoView.getDuration(), 0);
            }
            if (videoView.isPlaying()) {
                postDelayed(this, PROGRESS_INTERVAL);
            } else {
                progressRunning = false;
            }
        }
    };

    public StandardVideoController(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showing) {
                    hide();
                } else {
                    show();
                }
            }
        });
    }

    /**
     * Called by VideoView.setVideoController: the components now act on this player.
     */
    public void setMediaPlayer(VideoView videoView) {
        this.videoView = videoView;
        controlWrapper = new ControlWrapper(videoView, this);
        for (IControlComponent component : snapshot()) {
            component.attach(controlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... controlComponents) {
        for (IControlComponent component : controlComponents) {
            addControlComponent(component, false);
        }
    }

    /**
     * A private component (isPrivate true) lives elsewhere, such as in a list row, and is not
     * laid over the player; adding a component twice has no further effect.
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (components.containsKey(component)) {
            return;
        }
        components.put(component, isPrivate);
        if (controlWrapper != null) {
            component.attach(controlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate) {
            addView(view, 0);
        }
    }

    public void setGestureEnabled(boolean gestureEnabled) {
    }

    public void setEnableOrientation(boolean enableOrientation) {
    }

    public void setCanChangePosition(boolean canChangePosition) {
    }

    public void setEnableInNormal(boolean enableInNormal) {
    }

    /**
     * Tells every component the play state: a VideoView STATE_* value, or one of the app's own
     * (-2, -3). Idle, error and completion also hide the controls and stop the progress.
     */
    public void setPlayState(int playState) {
        for (IControlComponent component : snapshot()) {
            component.onPlayStateChanged(playState);
        }
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR
                || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            hide();
            stopProgress();
        }
    }

    /**
     * Tells every component the player state (VideoView.PLAYER_*).
     */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : snapshot()) {
            component.onPlayerStateChanged(playerState);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        for (IControlComponent component : snapshot()) {
            component.show(null);
        }
        startFadeOut();
    }

    public void hide() {
        stopFadeOut();
        showing = false;
        for (IControlComponent component : snapshot()) {
            component.hide(null);
        }
    }

    /**
     * Hides the controls after 4 seconds unless stopFadeOut comes first.
     */
    public void startFadeOut() {
        stopFadeOut();
        postDelayed(fadeOut, FADE_OUT_DELAY);
    }

    public void stopFadeOut() {
        removeCallbacks(fadeOut);
    }

    /**
     * Gives the components the progress each second while the player plays.
     */
    public void startProgress() {
        if (progressRunning || videoView == null) {
            return;
        }
        progressRunning = true;
        post(progress);
    }

    public void stopProgress() {
        progressRunning = false;
        removeCallbacks(progress);
    }

    /**
     * Components may add themselves or others while being told of a change.
     */
    private ArrayList<IControlComponent> snapshot() {
        return new ArrayList<>(components.keySet());
    }
}
