/*
 * Records the crop and transform state of a clip: ratio choice, view and timeline sizes, scale,
 * zoom, translation, rotation and an optional region array. Setters store values as given except
 * setZoom, which keeps zoom at 1 or above. Scale and zoom start at 1.0 and translation and
 * rotation at 0, so a new object describes no transform. clone gives a field-by-field copy, and
 * toString lists the fields for logging.
 */
package com.zennorel.masterleague.edit.model;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class CropInfo implements Cloneable {
    /**
     * ratio and ratioValue are set separately; nothing here keeps one in step with the other.
     */
    private int ratio;
    private float ratioValue;
    /**
     * Starts false; only setOldDataFlag changes it.
     */
    private boolean oldDataFlag = false;
    private int liveWindowWidth;
    private int liveWindowHeight;

    /**
     * 1.0 is the identity scale, so an untouched object leaves width and height unchanged.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float zoom = 1.0f;
    private float transX;
    private float transY;
    private float rotationZ;
    /**
     * The array is stored by reference, not copied, so the caller and this object share the same
     * elements.
     */
    private float[] regionData;
    private int cutViewHeight;
    private int cutViewWidth;
    private int timelineWidth;
    private int timelineHeight;

    public void reset() {

    }

    public void setZoom(float zoom) {
        // Clamps low values: setZoom(0.5f) stores 1.0 while setZoom(2.5f) stores 2.5. A NaN input
        // fails this comparison and is stored as it is.
        if (zoom < 1.0f) {
            zoom = 1.0f;
        }
        this.zoom = zoom;
    }

    public void setRegionData(float[] regionData) {
        this.regionData = regionData;
    }

    public void setRotationZ(float rotationZ) {
        this.rotationZ = rotationZ;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setTimelineHeight(int timelineHeight) {
        this.timelineHeight = timelineHeight;
    }

    public void setTimelineWidth(int timelineWidth) {
        this.timelineWidth = timelineWidth;
    }

    public void setTransX(float transX) {
        this.transX = transX;
    }

    public void setTransY(float transY) {
        this.transY = transY;
    }

    @Override
    @NonNull
    public CropInfo clone() {
        // Object.clone copies each field, so the primitives become independent but regionData
        // still points at the same array in both objects; changing its elements shows in the copy.
        try {
            return (CropInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;

        }
    }

    public int getCutViewHeight() {
        return cutViewHeight;
    }

    public int getCutViewWidth() {
        return cutViewWidth;
    }

    public int getLiveWindowHeight() {
        return liveWindowHeight;
    }

    public int getLiveWindowWidth() {
        return liveWindowWidth;
    }

    public int getRatio() {
        return ratio;
    }

    public float getRatioValue() {
        return ratioValue;
    }

    public float getZoom() {
        return zoom;
    }

    public float[] getRegionData() {
        return regionData;
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public int getTimelineHeight() {
        return timelineHeight;
    }

    public int getTimelineWidth() {
        return timelineWidth;
    }

    public float getTransX() {
        return transX;
    }

    public float getTransY() {
        return transY;
    }

    public boolean isOldDataFlag() {
        return oldDataFlag;
    }

    public void setCutViewHeight(int cutViewHeight) {
        this.cutViewHeight = cutViewHeight;
    }

    public void setCutViewWidth(int cutViewWidth) {
        this.cutViewWidth = cutViewWidth;
    }

    public void setLiveWindowHeight(int liveWindowHeight) {
        this.liveWindowHeight = liveWindowHeight;
    }

    public void setLiveWindowWidth(int liveWindowWidth) {
        this.liveWindowWidth = liveWindowWidth;
    }

    public void setOldDataFlag(boolean oldDataFlag) {
        this.oldDataFlag = oldDataFlag;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setRatioValue(float ratioValue) {
        this.ratioValue = ratioValue;
    }

    @Override
    public String toString() {
        // regionData goes through Arrays.toString so its contents print, and a null array prints
        // as "null".
        return "CropInfo{" +
                "ratio=" + ratio +
                ", ratioValue=" + ratioValue +
                ", oldDataFlag=" + oldDataFlag +
                ", liveWindowWidth=" + liveWindowWidth +
                ", liveWindowHeight=" + liveWindowHeight +
                ", scaleX=" + scaleX +
                ", scaleY=" + scaleY +
                ", transX=" + transX +
                ", transY=" + transY +
                ", rotationZ=" + rotationZ +
                ", regionData=" + Arrays.toString(regionData) +
                ", cutViewHeight=" + cutViewHeight +
                ", cutViewWidth=" + cutViewWidth +
                ", timelineWidth=" + timelineWidth +
                ", timelineHeight=" + timelineHeight +
                '}';
    }
}
