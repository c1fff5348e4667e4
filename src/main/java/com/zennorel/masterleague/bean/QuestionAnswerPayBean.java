package com.zennorel.masterleague.bean;

/**
 * Reply of asking a question or paying to see an answer: the question as stored.
 */
public class QuestionAnswerPayBean {
    private int code;
    private QuestionAnswerItemBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public QuestionAnswerItemBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(QuestionAnswerItemBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
