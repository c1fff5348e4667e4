package com.zennorel.masterleague.bean;

/**
 * Reply of /gaoShOu/insertFollow: status tells whether the user now follows, message says so.
 */
public class FocusOnBean {
    private int code;
    private String message;
    private int status;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
