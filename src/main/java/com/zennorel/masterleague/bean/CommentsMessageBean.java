/*
 * Holds one reply in two levels: the outer object carries code, message, total and a nested
 * DataBean, which carries the comment list and its own count. Every accessor only reads or writes
 * its field, so nothing ties count or total to the list size.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /CpComment/commentList: one page of comments, the comment count and the total.
 */
public class CommentsMessageBean {
    private int code;
    private DataBean data;
    private String message;
    private int total;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {
        /**
         * Stored and handed back as the same list reference, so changes made through getComments
         * alter this bean.
         */
        private List<CommentsDataBean> comments;
        private int count;

        public List<CommentsDataBean> getComments() {
            return comments;
        }

        public int getCount() {
            return count;
        }

        public void setComments(List<CommentsDataBean> comments) {
            this.comments = comments;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
