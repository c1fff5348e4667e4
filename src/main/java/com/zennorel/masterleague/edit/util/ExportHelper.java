package com.zennorel.masterleague.edit.util;

import android.os.Environment;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.zennorel.masterleague.MyApplication;

import java.io.File;

/**
 * Export of an edited timeline to an mp4 file.
 */
public class ExportHelper {
    /**
     * The engine's 720p resolution grade and high bitrate grade.
     */
    private static final int RESOLUTION_GRADE_720 = 2;
    private static final int BITRATE_GRADE_HIGH = 2;

    /**
     * A new file in the app's movie folder, or null when that folder can't be had.
     */
    public static String getOutputPath() {
        File dir = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        return new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    /**
     * Starts the export of start .. end (microseconds); the result comes to the context's compile
     * callbacks.
     */
    public static void compileTimeline(NvsStreamingContext context, NvsTimeline timeline, String path, long start, long end) {
        context.setCompileConfigurations(null);
        context.compileTimeline(timeline, start, end, path, RESOLUTION_GRADE_720, BITRATE_GRADE_HIGH, 0);
    }
}
