/*
 * Holds one page of QuestionAnswerItemBean entries plus a code, a message and the overall count,
 * and shares its item type with the single-question reply.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of the question lists of a live: one page of questions and the total count.
 */
public class MyQuestionListBean {
    private int code;
    private List<QuestionAnswerItemBean> data;
    private String message;
    /**
     * Counts all questions, not just this page, so paging can stop once the loaded items reach it;
     * for example, 20 loaded with a total of 20 means nothing is left.
     */
    private int total;

    public int getCode() {
        return code;
    }

    public List<QuestionAnswerItemBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<QuestionAnswerItemBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
