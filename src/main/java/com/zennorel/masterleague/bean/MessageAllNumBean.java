/*
 * Wraps the unread-message count in a DataBean under a code and a message, and the count is stored
 * and returned as given.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /message/getMessageTotalCount: the number of unread messages.
 */
public class MessageAllNumBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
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

    public static class DataBean {
        /**
         * An int that defaults to 0, so a missing count reads as no unread messages, and negative
         * values are not rejected.
         */
        private int unReadCount;

        public int getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }
    }
}
