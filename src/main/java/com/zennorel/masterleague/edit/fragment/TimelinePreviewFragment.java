/*
 * Plays part of an NvsTimeline in a preview window by stepping it by hand. After a tap starts
 * playback, a Handler on the main looper runs playbackTick every 40 ms; each tick adds the real
 * time passed since the last tick to the current position and seeks the timeline there. The tick,
 * startPlayback and stopPlayback share the playing flag and lastTick. setTimeline must come before
 * a tap, or nothing plays.
 */
package com.zennorel.masterleague.edit.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.zennorel.masterleague.meishe.view.MSLiveWindow;

/**
 * The preview of the edit screen: a live window of the timeline's ratio that fits between the
 * title and the bottom bar (arguments "titleHeight", "bottomHeight", "ratio"). A tap plays the
 * part between play start and play end, moving the timeline position in real time, and a second
 * tap stops it. Positions are microseconds.
 */
public class TimelinePreviewFragment extends Fragment {
    /**
     * The engine's states: stopped, and playing back.
     */
    private static final int ENGINE_STATE_STOPPED = 0;
    private static final int ENGINE_STATE_PLAYBACK = 3;
    /**
     * Seek into the live window at its size.
     */
    private static final int VIDEO_SIZE_MODE_LIVEWINDOW = 1;
    /**
     * The delay between ticks. The position step comes from the measured time, not from this
     * value, so a late tick still moves the position by the real time passed.
     */
    private static final long TICK_MILLIS = 40;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NvsTimeline timeline;
    private long playStart;
    /**
     * Any negative value, not only -1, makes getPlayEnd use the timeline's duration.
     */
    private long playEnd = -1;
    private boolean playing;
    /**
     * Uptime in ms of the last tick or of the playback start; each tick measures elapsed time from
     * this base.
     */
    private long lastTick;
    private OnPositionChangeListener positionChangeListener;
    private OnTimelineStateListener timelineStateListener;

    private final Runnable playbackTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Milliseconds times 1000 gives microseconds: a tick 40 ms after the last one moves a
            // position of 2,000,000 to 2,040,000.
            long position = getPosition() + (now - lastTick) * 1000;
            lastTick = now;
            // Uses >=, so a step that lands exactly on play end also ends playback, and the tick
            // then returns without posting itself again.
            if (position >= getPlayEnd()) {
                stopPlayback();
                seekTimeline(playStart, 0);
                if (timelineStateListener != null) {
                    timelineStateListener.onPlaybackEnd(timeline);
                }
                return;
            }
            seekTimeline(position, 0);
            if (timelineStateListener != null) {
                timelineStateListener.onPlaybackPosition(timeline, position);
            }
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    public interface OnPositionChangeListener {
        void onPositionChange();
    }

    public interface OnTimelineStateListener {
        void onPlaybackEnd(NvsTimeline timeline);

        void onPlaybackPosition(NvsTimeline timeline, long timestamp);

        void onEngineStateChanged(int state);

        void onPlaybackStopped(NvsTimeline timeline);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        MSLiveWindow liveWindow = new MSLiveWindow(getActivity());
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // The height left between the title and the bottom bar; a missing argument reads 0, so the
        // whole screen height is used.
        int height = metrics.heightPixels - args.getInt("titleHeight") - args.getInt("bottomHeight");
        float ratio = widthToHeight(args.getInt("ratio"));
        // Fits the ratio inside the space: for a 1080 x 1600 space at 16:9, 1080/1600 = 0.675 is
        // not above 1.78, so height becomes 1080 / 1.78 = 607.
        if (width / (float) height > ratio) {
            width = (int) (height * ratio);
        } else {
            height = (int) (width / ratio);
        }
        root.addView(liveWindow, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        liveWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while playing stops playback and tells the position listener, since the
                // timeline now rests at a new position; a tap while stopped starts playback.
                if (playing) {
                    stopPlayback();
                    if (positionChangeListener != null) {
                        positionChangeListener.onPositionChange();
                    }
                } else {
                    startPlayback();
                }
            }
        });
        return root;
    }

    /**
     * The ClipBase.RATIO_VALUES as width / height; 16:9 for the others.
     */
    private static float widthToHeight(int ratio) {
        // For example, case 4 gives 9/16 = 0.5625, a window taller than it is wide.
        switch (ratio) {
            case 2:
                return 1f;
            case 4:
                return 9f / 16;
            case 8:
                return 4f / 3;
            case 16:
                return 3f / 4;
            default:
                return 16f / 9;
        }
    }

    public void setTimeline(NvsTimeline timeline) {
        this.timeline = timeline;
    }

    public void seekTimeline(long timestamp, int flags) {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (timeline != null && context != null) {
            context.seekTimeline(timeline, timestamp, VIDEO_SIZE_MODE_LIVEWINDOW, flags);
        }
    }

    public void setPlayStart(long playStart) {
        this.playStart = playStart;
    }

    /**
     * -1, the start value, plays to the end of the timeline.
     */
    public void setPlayEnd(long playEnd) {
        this.playEnd = playEnd;
    }

    /**
     * The trim in of the clip moved: playback stops, to go on from the new start.
     */
    public void updateTrimIn(long trimIn) {
        // The trimIn value itself is not used; the next tap starts again from the current position
        // or from play start.
        stopPlayback();
    }

    public void stopEngine() {
        stopPlayback();
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (context != null) {
            // Stops the engine as a whole, then reports playback stopped even when no playback was
            // running.
            context.stop();
        }
        if (timelineStateListener != null) {
            timelineStateListener.onPlaybackStopped(timeline);
        }
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        this.positionChangeListener = listener;
    }

    public void setOnTimelineStateListener(OnTimelineStateListener listener) {
        this.timelineStateListener = listener;
    }

    /**
     * Plays from the current position, or from play start when the position is outside the
     * part to play.
     */
    private void startPlayback() {
        if (timeline == null) {
            return;
        }
        long position = getPosition();
        // Outside [playStart, playEnd), playback restarts at play start; otherwise a position
        // equal to play end would end on the first tick.
        if (position < playStart || position >= getPlayEnd()) {
            seekTimeline(playStart, 0);
        }
        playing = true;
        // lastTick must be set before the first tick, or that tick's step would count all the time
        // since an older tick.
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(playbackTick, TICK_MILLIS);
        if (timelineStateListener != null) {
            timelineStateListener.onEngineStateChanged(ENGINE_STATE_PLAYBACK);
        }
    }

    private void stopPlayback() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(playbackTick);
        if (timelineStateListener != null) {
            timelineStateListener.onEngineStateChanged(ENGINE_STATE_STOPPED);
        }
    }

    private long getPosition() {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        return context == null || timeline == null ? 0 : context.getTimelineCurrentPosition(timeline);
    }

    private long getPlayEnd() {
        return playEnd < 0 ? timeline.getDuration() : playEnd;
    }

    @Override
    public void onDestroyView() {
        stopPlayback();
        super.onDestroyView();
    }
}
