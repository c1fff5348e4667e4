package com.zennorel.masterleague.bean;

import java.io.Serializable;

/**
 * The head picture address of a chat user; Serializable because UserProfile carries it.
 */
public class PortraitUriBean implements Serializable {
    private String avatar;

    public PortraitUriBean(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
