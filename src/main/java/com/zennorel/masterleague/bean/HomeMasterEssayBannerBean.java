/*
 * Holds code and message plus a list of DataBean banners, each with a number, texts, a picture
 * link and a target link, all stored and returned unchanged by plain accessors.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /CpOperateMasterImg/listAllCpOperateMasterImg: the banners of the master page.
 */
public class HomeMasterEssayBannerBean {
    private int code;
    /**
     * Null until setData runs; the same list reference is stored and returned.
     */
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * An int kept as it stands; this class gives it no meaning, and an absent value reads as
         * 0.
         */
        private int aid;
        private String introduction;
        /**
         * picture and url are independent Strings; nothing checks that either is a well-formed
         * link, so a banner may carry null in both.
         */
        private String picture;
        private String title;
        private String url;

        public int getAid() {
            return aid;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPicture() {
            return picture;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
