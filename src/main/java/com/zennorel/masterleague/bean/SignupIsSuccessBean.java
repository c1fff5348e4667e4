/*
 * Holds a status code, a message and one DataBean carrying a picture address and a sign-up id,
 * both strings.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /newUserSignup/isLook: the picture and id of a sign-up that was promoted.
 */
public class SignupIsSuccessBean {
    private int code;
    /**
     * Null until setData runs, so check it before reading either field.
     */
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
        private String imgUrl;
        /**
         * Text, like signUpId in SignUpSuccessfulBean, so the two can be compared with equals.
         */
        private String signUpId;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSignUpId() {
            return signUpId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setSignUpId(String signUpId) {
            this.signUpId = signUpId;
        }
    }
}
