/*
 * Stand-in for PictureSelector (com.luck.picture.lib): size (and for videos the length in
 * milliseconds) read from a media file by MediaUtils.
 */
package com.luck.picture.lib.entity;

public class MediaExtraInfo {

    private final int width;
    private final int height;
    private final long duration;

    public MediaExtraInfo(int width, int height, long duration) {
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }
}
