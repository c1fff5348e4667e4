/*
 * Marks one time range with start and end times, an index and a name, and can be copied with
 * clone. Setters store values as given, with no check that the start comes before the end.
 */
package com.zennorel.masterleague.edit.model;

import androidx.annotation.NonNull;

public class MediaSegment implements Cloneable {

    private long startTime;

    private long endTime;

    private int index;

    private String name;

    public MediaSegment() {

    }

    @Override
    @NonNull
    public MediaSegment clone() {
        try {
            // Every field is a primitive or an immutable String, so the shallow copy from
            // Object.clone is fully independent of the original.
            return (MediaSegment) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
