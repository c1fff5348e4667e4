/*
 * Extends ClipBase with sticker details (thumbnail, category, font path, resource and text) and
 * forwards each constructor to the matching ClipBase one.
 */
package com.zennorel.masterleague.edit.model;

import android.graphics.drawable.Drawable;

public class StickerClip extends ClipBase {
    public Drawable thumbnail;
    public String category;
    public String fontPath;
    public String resource;
    public String text;
    /**
     * Separate from the inherited order field; setting one does not change the other.
     */
    public int order2;

    public String getText() {
        return text;
    }

    /**
     * Returns the inherited name, so the label and the name are always the same value.
     */
    public String getLabel() {
        return name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public StickerClip() {
        super();
    }

    public StickerClip(String name) {
        super(name);
    }

    public StickerClip(String name, String path, int durationMs, int widthPx) {
        super(name, path, durationMs, widthPx);
    }

    public StickerClip(String name, String path, int duration, int width, int order, String tag) {
        super(name, path, duration, width, order, tag);
    }
}
