/*
 * Stand-in for the Meishe SDK's NvsClip: one media file on a track, the part of it between trim
 * in and trim out (microseconds of the file), played at its speed.
 */
package com.meicam.sdk;

public class NvsClip {
    private final String filePath;
    private long trimIn;
    private long trimOut;
    private double speed = 1.0;

    NvsClip(String filePath, long trimIn, long trimOut) {
        this.filePath = filePath;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public double getSpeed() {
        return speed;
    }

    /**
     * A speed of 0 or less is ignored.
     */
    public void changeSpeed(double newSpeed) {
        if (newSpeed > 0) {
            speed = newSpeed;
        }
    }

    /**
     * How long the clip plays on the timeline.
     */
    long getDuration() {
        return (long) ((trimOut - trimIn) / speed);
    }
}
