/*
 * Holds one search reply: a status code, a message, a list of DataBean users and a total. No
 * method checks or changes what it is given.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /indexPage/userSearch: one page of users found and the total count.
 */
public class SearchUserBean {
    private int code;
    /**
     * Null until setData runs. getData hands back this same list object, so changes made to it
     * show in the bean.
     */
    private List<DataBean> data;
    private String message;
    /**
     * Kept apart from data, and nothing links it to data.size(), so a list of 10 users may come
     * with a total of 45.
     */
    private int total;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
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

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One found user: a numeric id plus two text fields, each stored as given.
     */
    public static class DataBean {
        private int id;
        private String headPortrait;
        private String usernick;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getUsernick() {
            return usernick;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }
    }
}
