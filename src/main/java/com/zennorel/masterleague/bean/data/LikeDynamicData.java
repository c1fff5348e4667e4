/*
 * Pairs a target id with an int type as a mutable bean; both default to 0 and are stored
 * unchecked.
 */
package com.zennorel.masterleague.bean.data;

public class LikeDynamicData {
    private int aid;
    private int type;

    public int getAid() {
        return aid;
    }

    public int getType() {
        return type;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
