/*
 * Holds the reply for an agreement page: a status code, a message and a nested DataBean whose one
 * field is the agreement's URL. Getters and setters only.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of the /agreement/ pages: the address of the agreement text.
 */
public class AgreementBean {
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

    /**
     * Wraps the single url field; getData() is null if the reply has no data object, so callers
     * check it before reading getUrl().
     */
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
