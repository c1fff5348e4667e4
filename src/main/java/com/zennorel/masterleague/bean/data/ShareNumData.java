package com.zennorel.masterleague.bean.data;

/**
 * Body of /share/insertShareData: the id of what was shared and its type (1 essay, 4 dynamic).
 */
public class ShareNumData {
    private int id;
    private int type;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
