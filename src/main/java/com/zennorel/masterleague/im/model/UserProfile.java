/*
 * Mutable, serializable holder for a chat user's id, nickname and portrait. ChatRoomManager.login
 * builds one and stores it in the application, which later derives the sender profile from it.
 */
package com.zennorel.masterleague.im.model;

import com.zennorel.masterleague.bean.PortraitUriBean;

import java.io.Serializable;

public class UserProfile implements Serializable {
    private String userId;
    private String nickname;
    private PortraitUriBean portrait;

    /**
     * Stores the three values as given, without checks, so any of them may be null.
     */
    public UserProfile(String userId, String nickname, PortraitUriBean portrait) {
        this.userId = userId;
        this.nickname = nickname;
        this.portrait = portrait;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public PortraitUriBean getPortrait() {
        return portrait;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(PortraitUriBean portrait) {
        this.portrait = portrait;
    }
}
