/*
 * Holds the push-address reply: a code and a message around a DataBean with one string field named
 * all.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /broadcast/getPushFlow: the address a live is pushed to.
 */
public class LiveKeyAddressBean {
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
         * The whole address sits in this one string, and nothing here splits it into parts, so it
         * is used exactly as given.
         */
        private String all;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }
    }
}
