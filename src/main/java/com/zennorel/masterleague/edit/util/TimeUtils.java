package com.zennorel.masterleague.edit.util;

import java.util.Locale;

/**
 * Time texts of the edit screens.
 */
public class TimeUtils {

    /**
     * Microseconds as m:ss, or h:mm:ss from one hour on; 75,400,000 gives "01:15".
     */
    public static String formatDuration(long duration) {
        long seconds = Math.max(duration, 0) / 1000000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
