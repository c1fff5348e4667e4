/*
 * Holds what an upload to Qiniu needs: a code and a message around a DataBean with the upload
 * token and the file-name prefix, both strings stored as given.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /dynamic/getQiniuAuth: the upload token and the key prefix for Qiniu.
 */
public class QiNiuBean {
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
         * Only a prefix; this class does not append any file name to it.
         */
        private String prefixFilename;
        /**
         * Kept as plain text, with no expiry or format check here.
         */
        private String upToken;

        public String getPrefixFilename() {
            return prefixFilename;
        }

        public String getUpToken() {
            return upToken;
        }

        public void setPrefixFilename(String prefixFilename) {
            this.prefixFilename = prefixFilename;
        }

        public void setUpToken(String upToken) {
            this.upToken = upToken;
        }
    }
}
