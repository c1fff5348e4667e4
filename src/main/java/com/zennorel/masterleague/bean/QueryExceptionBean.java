/*
 * Carries a code, a message and a bare int in data, with no nested class.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /CpUnlockAndRewardArticle/selectByUserId: a number in data.
 */
public class QueryExceptionBean {
    private int code;
    /**
     * A primitive int, so a missing value reads as 0 and cannot be told from a real zero.
     */
    private int data;
    private String message;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
