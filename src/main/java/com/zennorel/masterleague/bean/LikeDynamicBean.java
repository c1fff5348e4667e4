/*
 * Carries only a status code and a message, since this reply holds no data, and both come back
 * exactly as set.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /dynamic/addThumbs.
 */
public class LikeDynamicBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
