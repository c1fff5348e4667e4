/*
 * Stand-in for the Meishe SDK's NvsVideoTrack: clips played one after the other.
 */
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsVideoTrack {
    private final List<NvsClip> clips = new ArrayList<>();

    NvsVideoTrack() {
    }

    /**
     * Adds the part of the file between trimIn and trimOut (microseconds) at the end of the track;
     * null when there is no file or the range is empty.
     */
    public NvsClip appendClip(String filePath, long trimIn, long trimOut) {
        if (filePath == null || trimIn < 0 || trimOut <= trimIn) {
            return null;
        }
        NvsClip clip = new NvsClip(filePath, trimIn, trimOut);
        clips.add(clip);
        return clip;
    }

    public int getClipCount() {
        return clips.size();
    }

    /**
     * Null outside 0 .. getClipCount() - 1.
     */
    public NvsClip getClipByIndex(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    public long getDuration() {
        long duration = 0;
        for (NvsClip clip : clips) {
            duration += clip.getDuration();
        }
        return duration;
    }
}
