/*
 * Holds code and message at the top and a nested DataBean with the picture link and a day count.
 * The accessors only store and return fields, and getData yields null until setData is called, so
 * check it before reading the inner values.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /user/getExtraInfo: the user's head picture and the number of days since joining.
 */
public class DayNumBean {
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
        private String headPortrait;
        /**
         * An int, so an absent value reads as 0, which looks the same as a real count of zero.
         */
        private int registerDay;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public int getRegisterDay() {
            return registerDay;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setRegisterDay(int registerDay) {
            this.registerDay = registerDay;
        }
    }
}
