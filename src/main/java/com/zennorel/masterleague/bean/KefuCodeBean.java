/*
 * Wraps a code, a message and a DataBean holding one contact address string, with plain setters
 * and getters.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /newUserSignup/getContactUrl: the address of the customer service contact.
 */
public class KefuCodeBean {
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
         * Stored as a plain String with no format check. It is null until set, so a caller opening
         * it must test for null first.
         */
        private String contactUrl;

        public String getContactUrl() {
            return contactUrl;
        }

        public void setContactUrl(String contactUrl) {
            this.contactUrl = contactUrl;
        }
    }
}
