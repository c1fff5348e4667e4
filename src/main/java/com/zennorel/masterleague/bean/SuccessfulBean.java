package com.zennorel.masterleague.bean;

/**
 * Reply that only reports success, with the id of what was created where there is one.
 */
public class SuccessfulBean {
    private int code;
    private int id;
    private String message;

    public int getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
