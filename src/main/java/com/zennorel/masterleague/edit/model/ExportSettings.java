/*
 * Collects the options for one export run: output and extra file paths, bitrate, frame rate,
 * quality, size, audio and video switches, and an encoding mode. It implements Serializable, so
 * its fields can be written out with Java serialization. Values go in and come out unchanged
 * except through setMode, which accepts only the three MODE_ values.
 */
package com.zennorel.masterleague.edit.model;

import android.util.Log;

import java.io.Serializable;

public class ExportSettings implements Serializable {

    /**
     * setMode reads these three fields at call time to decide which modes it accepts.
     */
    public static int MODE_DEFAULT = 0;
    public static int MODE_SOFTWARE = 1;
    public static int MODE_HARDWARE = 2;

    private String outputPath;
    private int bitrate;
    private int frameRate;
    private boolean muted = false;
    private int quality = 0;
    private boolean autoPlay = true;

    /**
     * Audio starts disabled and video enabled; these two flags are independent of muted.
     */
    private boolean audioEnabled = false;
    private boolean videoEnabled = true;

    private int mode = MODE_DEFAULT;
    /**
     * Public and 0 by default; callers read or write them directly because they have no accessors.
     */
    public int exportWidth = 0;
    public int exportHeight = 0;
    /**
     * Each of these paths stays null until its setter runs.
     */
    private String coverPath = null;
    private String audioPath = null;
    private String subtitlePath = null;
    private String watermarkPath = null;
    private String backgroundPath = null;
    private int startOffset = 0;

    public ExportSettings() {
        // Frame rate starts at -1 instead of Java's default 0, so a rate that was never set reads
        // as -1.
        frameRate = -1;
    }


    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public int getBitrate() {
        return bitrate;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getSubtitlePath() {
        return subtitlePath;
    }


    public int getMode() {
        return mode;
    }

    public void setSubtitlePath(String subtitlePath) {
        this.subtitlePath = subtitlePath;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getWatermarkPath() {
        return watermarkPath;
    }

    public void setWatermarkPath(String watermarkPath) {
        this.watermarkPath = watermarkPath;
    }

    public void setMode(int mode) {
        // A value outside 0, 1 and 2 is logged as an error and ignored, so setMode(5) leaves mode
        // at its previous value, 0 on a new object.
        if (mode == MODE_DEFAULT || mode == MODE_SOFTWARE || mode == MODE_HARDWARE) {
            this.mode = mode;
        } else
            Log.e("", "invalid mode data");
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
