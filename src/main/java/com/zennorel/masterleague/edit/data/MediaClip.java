package com.zennorel.masterleague.edit.data;

/**
 * One video of the edit list: its file, its speed and the part of the file kept, trim in to trim
 * out in microseconds of the file. A trim of -1 is not known yet and is taken from the file.
 */
public class MediaClip {
    private String filePath;
    private float speed = 1.0f;
    private long trimIn = -1;
    private long trimOut = -1;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }
}
