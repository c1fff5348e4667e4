/*
 * Holds a plain record of an int code, a message, a total typed Object and a list of nested
 * DataBean entries, with a getter and setter for every field and no other logic. Values only go in
 * through setters and come out through getters, so nothing is checked, copied or derived. The
 * nested class is static and can be built on its own with new MessageBean.DataBean().
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageBean {

    private int code;
    private String message;
    /**
     * Typed Object, unlike the int totals of the sibling beans, so it may hold null or any boxed
     * value. Test it with instanceof before casting: an Integer 5 casts to Integer but throws
     * ClassCastException when cast to String.
     */
    private Object total;
    /**
     * Null until setData is called. The setter keeps the caller's list itself, so later changes to
     * that list show through getData.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int count;
        private String creatTime;
        private int id;
        private String lateContent;
        private String signPicture;
        /**
         * Also typed Object, so the stored status has no fixed type and may be null.
         */
        private Object status;
        private String time;
        private String title;
        private int type;
        /**
         * A primitive int, like count, id and type, so an entry that was never given a value reads
         * as 0, the same as an explicit zero.
         */
        private int unReadCount;

        public int getCount() {
            return count;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public int getId() {
            return id;
        }

        public String getLateContent() {
            return lateContent;
        }

        public String getSignPicture() {
            return signPicture;
        }

        public Object getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLateContent(String lateContent) {
            this.lateContent = lateContent;
        }

        public void setSignPicture(String signPicture) {
            this.signPicture = signPicture;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }
    }
}
