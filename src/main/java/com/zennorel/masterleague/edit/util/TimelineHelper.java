package com.zennorel.masterleague.edit.util;

import android.media.MediaMetadataRetriever;

import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.zennorel.masterleague.edit.data.MediaClip;

import java.util.List;

/**
 * Builds the engine timelines of the edit screens from MediaClips: 1280x720 at 25 fps, stereo
 * 44.1 kHz, one video track.
 */
public class TimelineHelper {

    public static NvsTimeline createTimeline() {
        NvsVideoResolution videoResolution = new NvsVideoResolution();
        videoResolution.imageWidth = 1280;
        videoResolution.imageHeight = 720;
        videoResolution.imagePAR = new NvsRational(1, 1);
        NvsAudioResolution audioResolution = new NvsAudioResolution();
        audioResolution.sampleRate = 44100;
        audioResolution.channelCount = 2;
        return NvsStreamingContext.getInstance().createTimeline(videoResolution, new NvsRational(25, 1), audioResolution);
    }

    /**
     * Gives the timeline its video track, unless it has one.
     */
    public static void buildTimeline(NvsTimeline timeline) {
        if (timeline.videoTrackCount() == 0) {
            timeline.appendVideoTrack();
        }
    }

    /**
     * Appends the clips to the first track, each with its trim. A clip whose file length can't
     * be read is left out.
     */
    public static void applyTimelineData(NvsTimeline timeline, List<MediaClip> clips) {
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        for (MediaClip clip : clips) {
            appendClip(track, clip, true);
        }
    }

    /**
     * Sets each appended clip's speed. Clips that applyTimelineData left out are skipped.
     */
    public static void applyTimelineExtras(NvsTimeline timeline, List<MediaClip> clips) {
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        int index = 0;
        for (MediaClip clip : clips) {
            NvsClip nvsClip = track.getClipByIndex(index);
            if (nvsClip == null) {
                return;
            }
            if (nvsClip.getFilePath().equals(clip.getFilePath())) {
                nvsClip.changeSpeed(clip.getSpeed());
                index++;
            }
        }
    }

    /**
     * A timeline of the one clip at its speed, trimmed when applyTrim is set and otherwise the
     * whole file; null when the file length can't be read.
     */
    public static NvsTimeline createSingleClipTimeline(MediaClip clip, boolean applyTrim) {
        NvsTimeline timeline = createTimeline();
        buildTimeline(timeline);
        NvsClip nvsClip = appendClip(timeline.getVideoTrackByIndex(0), clip, applyTrim);
        if (nvsClip == null) {
            removeTimeline(timeline);
            return null;
        }
        nvsClip.changeSpeed(clip.getSpeed());
        return timeline;
    }

    public static void removeTimeline(NvsTimeline timeline) {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (timeline != null && context != null) {
            context.removeTimeline(timeline);
        }
    }

    /**
     * A trim that is -1, or not applied, is the start or the end of the file.
     */
    private static NvsClip appendClip(NvsVideoTrack track, MediaClip clip, boolean applyTrim) {
        long fileDuration = getFileDuration(clip.getFilePath());
        long trimIn = applyTrim && clip.getTrimIn() >= 0 ? clip.getTrimIn() : 0;
        long trimOut = applyTrim && clip.getTrimOut() >= 0 ? clip.getTrimOut() : fileDuration;
        return track.appendClip(clip.getFilePath(), trimIn, trimOut);
    }

    /**
     * In microseconds; 0 when the file can't be read.
     */
    private static long getFileDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0 : Long.parseLong(millis) * 1000;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
