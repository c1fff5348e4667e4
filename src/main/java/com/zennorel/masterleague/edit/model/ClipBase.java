/*
 * Base model for an editable clip, with public fields for name, path, duration, width, tag, type
 * and order, and a callback reached through accessors. Class-wide constants name kinds, scale
 * modes, alignments and bit flags, and two parallel arrays pair ratio values with labels. Several
 * static fields are mutable and shared by every instance.
 */
package com.zennorel.masterleague.edit.model;

import com.zennorel.masterleague.edit.engine.callback.EditCallback;

public class ClipBase {
    public static final int KIND_NONE = 0;
    public static final int KIND_IMAGE = 1;
    public static final int KIND_VIDEO = 2;
    public static final int KIND_AUDIO = 3;
    public static final int KIND_TEXT = 4;
    public static final int KIND_STICKER = 5;
    public static final int KIND_FILTER = 6;
    public static final int KIND_EFFECT = 2;

    public static final int[] RATIO_VALUES;
    public static final String[] RATIO_LABELS;

    static {
        // Entry i here pairs with entry i of RATIO_LABELS, so 1 goes with "16:9"; the last value,
        // 31, is 1|2|4|8|16, all the other values ORed together.
        RATIO_VALUES = new int[]{1, 2, 4, 16, 8, 31};
        RATIO_LABELS = new String[]{"16:9", "1:1", "9:16", "3:4", "4:3", "通用"};
    }


    public static final int SCALE_FIT = 1;
    public static final int SCALE_FILL = 2;
    public static final int SCALE_CROP = 3;

    public static final int ALIGN_START = 0;

    /**
     * These statics are shared by all clips, so writing one changes what every later reader sees.
     */
    public static int selectedIndex = 0;
    public static int defaultRatioIndex = 1;
    public static int fallbackRatioIndex = 2;

    public static int currentCropMode = SCALE_FIT;
    public static int currentScaleMode = SCALE_FILL;
    public static int currentFillMode = SCALE_CROP;


    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_END = 2;

    public static final int FLAG_BORDER = 4;
    public static final int FLAG_SHADOW = 8;
    public static final int FLAG_GLOW = 16;

    public static final int FLAG_ALL = 0x1f;

    public EditCallback getCallback() {
        return callback;
    }

    public void setCallback(EditCallback callback) {
        this.callback = callback;
    }

    protected EditCallback callback;
    public int duration;
    public String path;
    public String name;
    public String title;
    public int width;
    public String tag;
    public int type;
    public int order;
    public boolean enabled = false;
    /**
     * Copied once at construction, so with the defaults a new clip gets 2 (SCALE_FILL); later
     * changes to currentScaleMode leave existing clips alone.
     */
    public int ratioIndex = currentScaleMode;


    public ClipBase() {

    }

    public ClipBase(String name) {
        this.name = name;
    }

    public ClipBase(String name, int duration) {
        this.name = name;
        this.duration = duration;
    }

    public ClipBase(String name, String path, int durationMs, int widthPx) {
        this(name, durationMs);
        this.path = path;
        this.width = widthPx;
    }

    /**
     * Chains through the four-argument and two-argument constructors, so name and duration are set
     * first, then path and width, then order and tag.
     */
    public ClipBase(String name, String path, int duration, int width, int order, String tag) {
        this(name, path, duration, width);
        this.order = order;
        this.tag = tag;
    }
}
