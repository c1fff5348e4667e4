package com.zennorel.masterleague.edit.model;

import com.zennorel.masterleague.edit.data.MediaClip;

import java.util.ArrayList;

/**
 * Settings of the video being exported: its ratio (one of ClipBase.RATIO_VALUES, 16:9 unless
 * set) and the clips it is made of.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();
    private int ratio = ClipBase.RATIO_VALUES[0];
    private ArrayList<MediaClip> clipList = new ArrayList<>();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public int getRatio() {
        return ratio;
    }

    public void setClipList(ArrayList<MediaClip> clipList) {
        this.clipList = clipList == null ? new ArrayList<MediaClip>() : clipList;
    }

    /**
     * What TimelineHelper builds a timeline from: the clips in playing order.
     */
    public ArrayList<MediaClip> getTimelineConfig() {
        return clipList;
    }
}
