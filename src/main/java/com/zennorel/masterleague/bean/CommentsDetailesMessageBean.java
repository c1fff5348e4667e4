/*
 * Holds a comment detail reply: a status code, a message, a data object and a total. DataBean
 * pairs the comment itself (detail) with a list of its replies, both as CommentsDataBean. The
 * total sits beside data at the top level, not inside it, and is what a caller pages by.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /CpComment/commentDetail: a comment, one page of its replies and the total count of
 * replies.
 */
public class CommentsDetailesMessageBean {
    private int code;
    private DataBean data;
    private String message;
    /**
     * The count of all replies, not the size of the list in this reply; with pageSize 10, a total
     * of 21 gives three pages.
     */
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
         * The comment being viewed; its replies are in list, which holds one page of them.
         */
        private CommentsDataBean detail;
        private List<CommentsDataBean> list;

        public CommentsDataBean getDetail() {
            return detail;
        }

        public List<CommentsDataBean> getList() {
            return list;
        }

        public void setDetail(CommentsDataBean detail) {
            this.detail = detail;
        }

        public void setList(List<CommentsDataBean> list) {
            this.list = list;
        }
    }
}
