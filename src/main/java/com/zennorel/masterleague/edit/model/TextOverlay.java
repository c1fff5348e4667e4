/*
 * Describes one text overlay: position, size, scale, layer, opacity, text, type and color, plus a
 * nested set of alignment constants. Most fields are package-private, so other classes in
 * edit.model can read and write them without the accessors. Defaults give scale 1, layer -1,
 * opacity 100.0 and color "#000000", and clone makes an independent copy.
 */
package com.zennorel.masterleague.edit.model;

import androidx.annotation.NonNull;

public class TextOverlay implements Cloneable {

    /**
     * left/top and x/y are separate pairs of fields; setting one pair leaves the other unchanged.
     */
    float left;

    float top;

    float width;

    float height;

    float x;

    float y;

    float scaleX = 1f;

    float scaleY = 1f;

    int layer = -1;

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    float opacity = 100.0f;

    private String text;

    private int type;

    /**
     * Color is a String, stored as given with no format check.
     */
    String color = "#000000";



    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }


    public int getLayer() {
        return layer;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    @Override
    @NonNull
    public TextOverlay clone() {
        try {
            // All fields are primitives or immutable Strings, so the field-by-field copy from
            // Object.clone shares nothing mutable with the original.
            return (TextOverlay) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses 0, 1 and 2, the same numbers as ClipBase's ALIGN_START, ALIGN_CENTER and ALIGN_END.
     */
    public static class Alignment {

        public static final int LEFT = 0;

        public static final int CENTER = 1;

        public static final int RIGHT = 2;


    }
}
