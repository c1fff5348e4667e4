/*
 * Holds the reply to adding a comment: a status code, a message and the stored comment as a
 * CommentsDataBean. Getters and setters only, with no checks or logic.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /CpComment/insertCpCommentPl: the comment as stored.
 */
public class AddNewCommentsBean {
    private int code;
    private CommentsDataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public CommentsDataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(CommentsDataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
