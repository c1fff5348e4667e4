/*
 * Holds the share reply for a sign-up: a status code, a message and one DataBean with four strings
 * for a picture, an introduction, a title and a link.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /newUserSignup/signUpShare: what a shared sign-up link shows.
 */
public class SignUpShareBean {
    private int code;
    /**
     * Null until setData runs, so check it before reading the link or title.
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
        /**
         * This field and url are plain strings; none of the four fields is checked or parsed.
         */
        private String img;
        private String introduce;
        private String title;
        private String url;

        public String getImg() {
            return img;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
