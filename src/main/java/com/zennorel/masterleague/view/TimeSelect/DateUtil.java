/*
 * Formats millis into text and parses text back to millis for a fixed set of patterns, always with
 * the China locale. Every formatter goes through format. Every parser, whatever its name or flag,
 * goes through the private parse, which tries each pattern in PARSE_FORMATS in turn and returns 0
 * when none fits. A new SimpleDateFormat is built on every call, so no formatter is shared between
 * threads.
 */
package com.zennorel.masterleague.view.TimeSelect;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing for the time pickers and the time texts.
 * Formats: "yyyy-MM-dd HH:mm" (with time) or "yyyy-MM-dd"; display forms "yyyy年MM月dd日" (day)
 * and "yyyy年MM月" (month); request forms "yyyy-MM-dd" (day) and "yyyy-MM" (month).
 */
public class DateUtil {
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String DATE = "yyyy-MM-dd";
    public static final String DISPLAY_DAY = "yyyy年MM月dd日";
    public static final String DISPLAY_MONTH = "yyyy年MM月";
    public static final String REQUEST_MONTH = "yyyy-MM";
    /** The forms parse() accepts, longest first. */
    private static final String[] PARSE_FORMATS = {"yyyy-MM-dd HH:mm:ss", DATE_TIME, DATE, DISPLAY_DAY, DISPLAY_MONTH, REQUEST_MONTH};

    public static String format(long millis, String pattern) {
        // Uses the device's default time zone, so the same millis can give different text on
        // devices set to different zones.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * @param withTime "yyyy-MM-dd HH:mm" when set, else "yyyy-MM-dd"
     */
    public static String formatMillis(long millis, boolean withTime) {
        return format(millis, withTime ? DATE_TIME : DATE);
    }

    public static String formatTimestamp(long millis, boolean withTime) {
        return formatMillis(millis, withTime);
    }

    public static String formatDuration(long millis, boolean withTime) {
        return formatMillis(millis, withTime);
    }

    public static String formatTime(long millis) {
        return formatMillis(millis, true);
    }

    public static String formatDisplayDate(long millis) {
        return format(millis, DISPLAY_DAY);
    }

    public static String formatQueryDate(long millis) {
        return format(millis, DATE);
    }

    /**
     * Gives only the year and month in the display form, with no day and no time of day.
     */
    public static String formatDisplayTime(long millis) {
        return format(millis, DISPLAY_MONTH);
    }

    public static String formatRequestDate(long millis) {
        return format(millis, REQUEST_MONTH);
    }

    /**
     * Millis for a text in any of the forms above, whatever withTime says; 0 when none matches.
     */
    public static long toMillis(String text, boolean withTime) {
        return parse(text);
    }

    public static long parseMillisWithFlag(String text, boolean withTime) {
        return parse(text);
    }

    public static long parseMillis(String text) {
        return parse(text);
    }

    public static long parseTime(String text) {
        return parse(text);
    }

    public static long parseDisplayDate(String text) {
        return parse(text);
    }

    public static long parseDisplayTime(String text) {
        return parse(text);
    }

    private static long parse(String text) {
        // Null or empty text gives 0, the same result as text that no pattern matches, so callers
        // cannot tell the two cases apart.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        String trimmed = text.trim();
        for (String pattern : PARSE_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Lenient parsing is off, so an out-of-range field such as month 13 fails this pattern
            // instead of rolling over into the next year.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(trimmed, position);
            // The parse must consume the whole trimmed text. A date followed by text that no
            // pattern can read therefore gives 0 rather than the date alone.
            if (date != null && position.getIndex() == trimmed.length()) {
                return date.getTime();
            }
        }
        return 0;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static long getNowMillis() {
        return getCurrentTime();
    }
}
