/*
 * Holds an int code, a message, an int total and a list of DataBean entries whose fields are
 * mostly strings plus three int fields, with only getters and setters. The outer class and its
 * nested DataBean both implement Serializable, so a whole instance can go through Java
 * serialization as long as the list object placed in data is itself serializable, as ArrayList is.
 */
package com.zennorel.masterleague.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field changes it, and copies serialized before the change then fail to
 * read with InvalidClassException.
 */
public class MyAccountSoloBean implements Serializable {

    private int code;
    private String message;
    /**
     * Stored independently of data, so nothing keeps it equal to data.size().
     */
    private int total;
    /**
     * Null until set. setData keeps the given list reference rather than a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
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

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static and Serializable on its own, so entries can be created and serialized without an
     * outer instance. Like the outer class, it declares no serialVersionUID, so changing its
     * fields also changes the computed one.
     */
    public static class DataBean implements Serializable {

        private String chdAccountID;
        private String closeDate;
        /**
         * cumulativeRateOfReturn, dayEquity, maximum and yesterdayEquity are kept as String, so
         * any numeric use needs parsing first. Double.parseDouble throws NullPointerException on
         * null and NumberFormatException on non-numeric text.
         */
        private String cumulativeRateOfReturn;
        private String dayEquity;
        private int discount;
        private String firstTransactionTime;
        private int isNo;
        private String lastTransactionTime;
        private String maximum;
        private String promotionStage;
        /**
         * discount, isNo and status are primitive ints defaulting to 0, so an entry never given a
         * status reads as 0. The setters accept any int without a range check.
         */
        private int status;
        private String transactionType;
        private String userSignUpId;
        private String yesterdayEquity;

        public String getChdAccountID() {
            return chdAccountID;
        }

        public String getCloseDate() {
            return closeDate;
        }

        public String getCumulativeRateOfReturn() {
            return cumulativeRateOfReturn;
        }

        public String getDayEquity() {
            return dayEquity;
        }

        public int getDiscount() {
            return discount;
        }

        public String getFirstTransactionTime() {
            return firstTransactionTime;
        }

        public int getIsNo() {
            return isNo;
        }

        public String getLastTransactionTime() {
            return lastTransactionTime;
        }

        public String getMaximum() {
            return maximum;
        }

        public String getPromotionStage() {
            return promotionStage;
        }

        public int getStatus() {
            return status;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getUserSignUpId() {
            return userSignUpId;
        }

        public String getYesterdayEquity() {
            return yesterdayEquity;
        }

        public void setChdAccountID(String chdAccountID) {
            this.chdAccountID = chdAccountID;
        }

        public void setCloseDate(String closeDate) {
            this.closeDate = closeDate;
        }

        public void setCumulativeRateOfReturn(String cumulativeRateOfReturn) {
            this.cumulativeRateOfReturn = cumulativeRateOfReturn;
        }

        public void setDayEquity(String dayEquity) {
            this.dayEquity = dayEquity;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setFirstTransactionTime(String firstTransactionTime) {
            this.firstTransactionTime = firstTransactionTime;
        }

        public void setIsNo(int isNo) {
            this.isNo = isNo;
        }

        public void setLastTransactionTime(String lastTransactionTime) {
            this.lastTransactionTime = lastTransactionTime;
        }

        public void setMaximum(String maximum) {
            this.maximum = maximum;
        }

        public void setPromotionStage(String promotionStage) {
            this.promotionStage = promotionStage;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setUserSignUpId(String userSignUpId) {
            this.userSignUpId = userSignUpId;
        }

        public void setYesterdayEquity(String yesterdayEquity) {
            this.yesterdayEquity = yesterdayEquity;
        }
    }
}
