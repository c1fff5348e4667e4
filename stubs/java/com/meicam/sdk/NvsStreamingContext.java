/*
 * Stand-in for the Meishe SDK's NvsStreamingContext, an editing and rendering engine that is not
 * rebuilt: it keeps timelines and their positions, but renders nothing, so a compile always ends
 * as failed (reported on the main thread, as the engine does). The licence file given to init is
 * not read.
 */
package com.meicam.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class NvsStreamingContext {
    private static NvsStreamingContext instance;

    private final List<NvsTimeline> timelines = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CompileCallback compileCallback;
    private CompileCallback2 compileCallback2;

    private NvsStreamingContext() {
    }

    /**
     * Null until init has been called.
     */
    public static synchronized NvsStreamingContext getInstance() {
        return instance;
    }

    public static synchronized NvsStreamingContext init(Context context, String licensePath, int flags) {
        if (instance == null) {
            instance = new NvsStreamingContext();
        }
        return instance;
    }

    /**
     * The output format is not used, as nothing is rendered.
     */
    public NvsTimeline createTimeline(NvsVideoResolution videoRes, NvsRational fps, NvsAudioResolution audioRes) {
        NvsTimeline timeline = new NvsTimeline();
        timelines.add(timeline);
        return timeline;
    }

    public boolean removeTimeline(NvsTimeline timeline) {
        return timelines.remove(timeline);
    }

    /**
     * Stops playback or compiling; neither runs in this stand-in.
     */
    public void stop() {
    }

    /**
     * Moves the timeline to a time within it (microseconds).
     */
    public boolean seekTimeline(NvsTimeline timeline, long timestamp, int videoSizeMode, int flags) {
        if (timestamp < 0 || timestamp > timeline.getDuration()) {
            return false;
        }
        timeline.currentPosition = timestamp;
        return true;
    }

    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        return timeline.currentPosition;
    }

    public void setCompileCallback(CompileCallback callback) {
        compileCallback = callback;
    }

    public void setCompileCallback2(CompileCallback2 callback) {
        compileCallback2 = callback;
    }

    public void setCompileConfigurations(Hashtable<String, Object> configurations) {
    }

    /**
     * Starts the export of startTime .. endTime to outputFilePath, which fails: no file is written.
     */
    public boolean compileTimeline(final NvsTimeline timeline, long startTime, long endTime, String outputFilePath,
                                   int videoResolutionGrade, int videoBitrateGrade, int flags) {
        final CompileCallback callback = compileCallback;
        final CompileCallback2 callback2 = compileCallback2;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompileFailed(timeline);
                }
                if (callback2 != null) {
                    callback2.onCompileCompleted(timeline, true);
                }
            }
        });
        return true;
    }

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    public interface CompileCallback2 {
        void onCompileCompleted(NvsTimeline timeline, boolean isCanceled);
    }
}
