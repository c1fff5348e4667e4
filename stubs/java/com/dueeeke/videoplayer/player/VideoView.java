/*
 * Stand-in for DKVideoPlayer's VideoView, a video renderer that is not rebuilt: it keeps the url,
 * headers, controller and listeners and moves through the play states as it is driven, telling
 * the controller and the listeners, but decodes nothing. Starting with a url goes through
 * PREPARING and PREPARED to PLAYING; without a url it ends in ERROR. As nothing plays, the
 * duration and position stay 0 and playback never completes by itself.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.ui.StandardVideoController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoView<P extends AbstractPlayer> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private String url;
    private Map<String, String> headers = new HashMap<>();
    private StandardVideoController controller;
    private PlayerFactory<P> playerFactory;
    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    private boolean looping;
    private int screenScaleType;

    @SuppressWarnings("unchecked")
    public VideoView(Context context) {
        super(context);
        playerFactory = VideoViewManager.getConfig().mPlayerFactory;
    }

    @SuppressWarnings("unchecked")
    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerFactory = VideoViewManager.getConfig().mPlayerFactory;
    }

    /**
     * Lays the controller over the video, replacing the previous one.
     */
    public void setVideoController(StandardVideoController videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    /**
     * headers go with every request for the video, such as a Referer.
     */
    public void setUrl(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
    }

    public void setPlayerFactory(PlayerFactory<P> playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * One of the screen scale types, 0 being the default fit.
     */
    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    /**
     * From idle or error this prepares and plays the url; when paused it plays on.
     */
    public void start() {
        if (playState == STATE_IDLE || playState == STATE_ERROR) {
            prepareAndPlay();
        } else if (playState == STATE_PAUSED || playState == STATE_PREPARED || playState == STATE_PLAYBACK_COMPLETED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Plays the url again; the position is always the start, as nothing has played.
     */
    public void replay(boolean resetPosition) {
        prepareAndPlay();
    }

    private void prepareAndPlay() {
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    /**
     * Plays on after pause().
     */
    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Stops and goes back to idle.
     */
    public void release() {
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    /**
     * In milliseconds; 0, as nothing is loaded.
     */
    public long getDuration() {
        return 0;
    }

    /**
     * Nothing is loaded, so there is nowhere to seek to.
     */
    public void seekTo(long position) {
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public boolean isFullScreen() {
        return playerState == PLAYER_FULL_SCREEN;
    }

    public void stopFullScreen() {
        if (isFullScreen()) {
            setPlayerState(PLAYER_NORMAL);
        }
    }

    /**
     * Back leaves full screen first; true when it was used up that way.
     */
    public boolean onBackPressed() {
        if (isFullScreen()) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    /**
     * Replaces all listeners with this one.
     */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(state);
        }
    }

    private void setPlayerState(int state) {
        playerState = state;
        if (controller != null) {
            controller.setPlayerState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(state);
        }
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /**
     * An OnStateChangeListener that overrides only what it needs.
     */
    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
