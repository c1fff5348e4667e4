/*
 * Holds three plain fields, code, message and the picture link, each stored and returned
 * unchanged; a reply without a link leaves getPictureUrl returning null.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of a picture upload: the address of the stored picture.
 */
public class HeadBean {
    private int code;
    private String message;
    private String pictureUrl;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
