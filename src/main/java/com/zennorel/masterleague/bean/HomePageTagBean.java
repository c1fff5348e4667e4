/*
 * Holds code and message with a list of DataBean tabs, each just an int id and a String name,
 * stored and returned by plain accessors without checks or copying.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /indexPage/homePageTagClassify: the tabs of the home page.
 */
public class HomePageTagBean {
    private int code;
    /**
     * Null until setData runs; the list keeps the order it was given in, since nothing here sorts
     * it.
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
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
