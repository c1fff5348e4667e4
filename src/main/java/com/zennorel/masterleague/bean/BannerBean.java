/*
 * Mutable value holder for an int code, a message string and a list of nested DataBean entries,
 * each with two ints and two strings. Every accessor only reads or writes its own field, with no
 * checks, copies or defaults beyond Java's own, so ints read 0 and references read null until set.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

public class BannerBean {
    private int code;
    /**
     * The getter returns this same list object, so changes made through it show up in the bean.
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
        private int aid;
        private String picture;
        private int routeType;
        private String url;

        public int getAid() {
            return aid;
        }

        public String getPicture() {
            return picture;
        }

        public int getRouteType() {
            return routeType;
        }

        public String getUrl() {
            return url;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setRouteType(int routeType) {
            this.routeType = routeType;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
