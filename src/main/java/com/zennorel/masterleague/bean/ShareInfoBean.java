package com.zennorel.masterleague.bean;

/**
 * Reply of /image/getImg: the address of the picture to share, with no data wrapper.
 */
public class ShareInfoBean {
    private int code;
    private String message;
    private String shareUrl;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
