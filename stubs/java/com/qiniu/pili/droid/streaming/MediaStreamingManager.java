/*
 * Stand-in for PLDroid MediaStreaming's MediaStreamingManager, a camera and RTMP push engine that
 * is not rebuilt: it opens no camera and sends nothing, but walks through the states the engine
 * reports, on the calling thread. resume() after prepare() reports PREPARING then READY;
 * startStreaming() from READY reports CONNECTING then STREAMING (INVALID_STREAMING_URL without an
 * rtmp url); stopStreaming() and pause() while streaming report SHUTDOWN; destroy() ends it
 * silently.
 */
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class MediaStreamingManager {
    private StreamingProfile profile;
    private StreamingStateChangedListener stateListener;
    private boolean prepared;
    private boolean ready;
    private boolean streaming;
    private boolean destroyed;

    public MediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
    }

    public synchronized boolean prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting microphoneSetting,
                                        StreamingProfile profile) {
        if (destroyed) {
            return false;
        }
        this.profile = profile;
        prepared = true;
        return true;
    }

    public void setAutoRefreshOverlay(boolean autoRefresh) {
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
    }

    public void setStreamingPreviewCallback(StreamingPreviewCallback callback) {
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.stateListener = listener;
    }

    /**
     * Opens the (absent) camera: PREPARING, then READY.
     */
    public synchronized boolean resume() {
        if (destroyed || !prepared || ready) {
            return false;
        }
        report(StreamingState.PREPARING);
        ready = true;
        report(StreamingState.READY);
        return true;
    }

    /**
     * Closes the camera; a running push stops with SHUTDOWN.
     */
    public synchronized void pause() {
        if (destroyed || !ready) {
            return;
        }
        ready = false;
        stopStreaming();
    }

    public synchronized boolean startStreaming() {
        if (destroyed || !ready || streaming) {
            return false;
        }
        String scheme = profile.getPublishUrl() == null ? null : profile.getPublishUrl().getScheme();
        if (!"rtmp".equalsIgnoreCase(scheme)) {
            report(StreamingState.INVALID_STREAMING_URL);
            return false;
        }
        report(StreamingState.CONNECTING);
        streaming = true;
        report(StreamingState.STREAMING);
        return true;
    }

    public synchronized boolean stopStreaming() {
        if (destroyed || !streaming) {
            return false;
        }
        streaming = false;
        report(StreamingState.SHUTDOWN);
        return true;
    }

    public synchronized void destroy() {
        destroyed = true;
        ready = false;
        streaming = false;
        stateListener = null;
    }

    /**
     * No camera, so no zoom range.
     */
    public int getMaxZoom() {
        return 0;
    }

    public boolean isZoomSupported() {
        return false;
    }

    public void setZoomValue(int value) {
    }

    /**
     * Would focus the camera on the tapped point.
     */
    public void doSingleTapUp(int x, int y) {
    }

    private void report(StreamingState state) {
        StreamingStateChangedListener listener = stateListener;
        if (listener != null) {
            listener.onStateChanged(state, null);
        }
    }
}
