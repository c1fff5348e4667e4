/*
 * Holds one page of account movements. The outer reply has a code, a message, the list and the
 * total count, and each DataBean has the amount, account, other party, reason, start date, type
 * and status. Only DataBean is Serializable, so a single movement can be written with Java
 * serialization while the outer reply cannot.
 */
package com.zennorel.masterleague.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /userSignup/getInComeAndPay: one page of account movements and the total count.
 */
public class PaymentDetailsBean {
    private int code;
    private List<DataBean> data;
    private String message;
    /**
     * The number of movements across all pages, set independently of data.size().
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
     * Serializable with no serialVersionUID, so the JVM computes one from the class shape; adding
     * or removing a field makes older serialized copies fail to load.
     */
    public static class DataBean implements Serializable {
        private String account;
        private String come;
        /**
         * Amounts here are Strings, unlike the wallet's double balances, so they are shown as sent
         * and must be parsed before any sum.
         */
        private String currency;
        private String headPortrait;
        private String payNum;
        private String reason;
        /**
         * Text that is never parsed, so any date format passes through.
         */
        private String startDate;
        /**
         * An int that defaults to 0, and its meaning is left to the code that reads it.
         */
        private int status;
        private String type;
        private String usernick;

        public String getAccount() {
            return account;
        }

        public String getCome() {
            return come;
        }

        public String getCurrency() {
            return currency;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getPayNum() {
            return payNum;
        }

        public String getReason() {
            return reason;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUsernick() {
            return usernick;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setCome(String come) {
            this.come = come;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setPayNum(String payNum) {
            this.payNum = payNum;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }
    }
}
