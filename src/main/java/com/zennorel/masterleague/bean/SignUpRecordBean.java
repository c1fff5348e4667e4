/*
 * Holds one page of sign-up records: a status code, a message, a list of DataBean entries and a
 * total. Each entry holds four strings: an id, a team type, a transaction type name and a creation
 * time.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /userSignup/getSignUpLog: one page of sign-ups and the total count.
 */
public class SignUpRecordBean {
    private int code;
    /**
     * Null until setData runs. getData returns this same list, so edits to it change the bean.
     */
    private List<DataBean> data;
    private String message;
    /**
     * Not derived from data, so a page of 10 entries may carry a total of 45.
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

    public static class DataBean {
        /**
         * Text, unlike the int ids in other beans here, so compare it with equals, not ==.
         */
        private String id;
        private String teamType;
        private String transactionTypeName;
        /**
         * A time kept as a string; no date parsing happens here.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public String getTeamType() {
            return teamType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTeamType(String teamType) {
            this.teamType = teamType;
        }

        public String getTransactionTypeName() {
            return transactionTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setTransactionTypeName(String transactionTypeName) {
            this.transactionTypeName = transactionTypeName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
