/*
 * Holds the reply carrying the reward-rules picture: a code and a message with a DataBean whose
 * only field is the image address.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /newUserSignup/getMasterRewardRule: the picture of the reward rules.
 */
public class JiangPingRulesBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // Null until set, so calling getData().getImgUrl() without a check throws
        // NullPointerException when no data came back.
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
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
