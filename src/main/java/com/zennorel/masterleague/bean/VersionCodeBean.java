/*
 * Holds the status code, message and a single DataBean as plain fields, with data null until set.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /projectVersion/getProjectVersion: the newest app version, what it brings and where to
 * get it.
 */
public class VersionCodeBean {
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
         * A second code inside data, separate from the outer reply code; getData().getCode() and
         * getCode() read different fields.
         */
        private int code;
        /**
         * versioncontent and versionurl are text as received; an unset one reads null, so check it
         * before showing or opening it.
         */
        private String versioncontent;
        private String versionurl;

        public int getCode() {
            return code;
        }

        public String getVersioncontent() {
            return versioncontent;
        }

        public String getVersionurl() {
            return versionurl;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setVersioncontent(String versioncontent) {
            this.versioncontent = versioncontent;
        }

        public void setVersionurl(String versionurl) {
            this.versionurl = versionurl;
        }
    }
}
