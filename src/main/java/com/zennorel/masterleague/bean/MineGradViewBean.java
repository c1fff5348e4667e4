package com.zennorel.masterleague.bean;

/**
 * One cell of the Mine grid: a title and a drawable resource id.
 */
public class MineGradViewBean {
    private int icon;
    private String title;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
