/*
 * Stand-in for DKVideoPlayer's VideoViewManager: the app-wide config, whether playing on a mobile
 * network is allowed, and the VideoViews registered by tag.
 */
package com.dueeeke.videoplayer.player;

import java.util.LinkedHashMap;

public class VideoViewManager {
    private static VideoViewConfig config;
    private static VideoViewManager instance;

    private final LinkedHashMap<String, VideoView> videoViews = new LinkedHashMap<>();
    private boolean playOnMobileNetwork;

    public static synchronized VideoViewManager instance() {
        if (instance == null) {
            instance = new VideoViewManager();
        }
        return instance;
    }

    public static synchronized void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }

    public static synchronized VideoViewConfig getConfig() {
        if (config == null) {
            config = VideoViewConfig.newBuilder().build();
        }
        return config;
    }

    /**
     * Not checked by this stand-in's VideoView, which uses no network.
     */
    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        this.playOnMobileNetwork = playOnMobileNetwork;
    }

    /**
     * Registers the view under tag, replacing the one registered before; a replaced view that is
     * not the same one is released.
     */
    public void add(VideoView videoView, String tag) {
        VideoView old = videoViews.put(tag, videoView);
        if (old != null && old != videoView) {
            old.release();
        }
    }

    /**
     * The view registered under tag, or null.
     */
    public VideoView get(String tag) {
        return videoViews.get(tag);
    }

    /**
     * Forgets the view registered under tag without releasing it.
     */
    public void remove(String tag) {
        videoViews.remove(tag);
    }

    /**
     * Releases the view registered under tag and forgets it.
     */
    public void releaseByTag(String tag) {
        VideoView videoView = videoViews.remove(tag);
        if (videoView != null) {
            videoView.release();
        }
    }
}
