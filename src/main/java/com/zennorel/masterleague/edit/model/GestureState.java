/*
 * Holds measurements for one touch gesture: scale factor, rotation angle, start and end distances,
 * event times, start point, action, pointer count and focus point. Some setters return this so
 * calls can be chained, while the rest return void and end a chain. Nothing is computed here; each
 * getter returns the last stored value.
 */
package com.zennorel.masterleague.edit.model;

import android.graphics.PointF;

public class GestureState {
    /**
     * Both start at -1 rather than 0, so they read -1 until a setter runs.
     */
    private double scaleFactor = -1;
    private double rotationAngle = -1;
    private double startDistance;
    private double endDistance;
    private double eventTime;
    private double lastTime;
    private float distance;
    private float startX;
    private float startY;
    private int action = 0;
    private int pointerCount = 0;
    private PointF focusPoint;

    public double getScaleFactor() {
        return scaleFactor;
    }

    public double getStartDistance() {
        return startDistance;
    }

    public double getEndDistance() {
        return endDistance;
    }

    public double getRotationAngle() {
        return rotationAngle;
    }

    public double getEventTime() {
        return eventTime;
    }

    public double getLastTime() {
        return lastTime;
    }

    public float getDistance() {
        return distance;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public int getAction() {
        return action;
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public PointF getFocusPoint() {
        return focusPoint;
    }

    /**
     * Returns this, so calls such as setScaleFactor(s).setRotationAngle(r).setFocusPoint(p) can be
     * chained.
     */
    public GestureState setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
        return this;
    }

    /**
     * Returns void, so this setter cannot sit in the middle of a chain.
     */
    public void setStartDistance(double startDistance) {
        this.startDistance = startDistance;
    }

    public void setEndDistance(double endDistance) {
        this.endDistance = endDistance;
    }

    public GestureState setRotationAngle(double rotationAngle) {
        this.rotationAngle = rotationAngle;
        return this;
    }

    public void setEventTime(double eventTime) {
        this.eventTime = eventTime;
    }

    public void setLastTime(double lastTime) {
        this.lastTime = lastTime;
    }

    public GestureState setDistance(float distance) {
        this.distance = distance;
        return this;
    }

    public GestureState setStartX(float startX) {
        this.startX = startX;
        return this;
    }

    public GestureState setStartY(float startY) {
        this.startY = startY;
        return this;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setPointerCount(int pointerCount) {
        this.pointerCount = pointerCount;
    }

    /**
     * The PointF is stored by reference, so later changes the caller makes to it show through
     * getFocusPoint.
     */
    public GestureState setFocusPoint(PointF focusPoint) {
        this.focusPoint = focusPoint;
        return this;
    }
}
