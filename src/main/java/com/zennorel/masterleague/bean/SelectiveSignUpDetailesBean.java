/*
 * Holds the reply describing one contest account: a status code, a message and one DataBean. The
 * DataBean carries the account id, equity and return figures, a first trade time, stage and rule
 * texts, a transaction type name and an int status. Every figure, money and rate values included,
 * is kept as a String, so any arithmetic or comparison is left to whoever reads it. Nothing here
 * parses, checks or formats a value.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /newUserSignup/selectChdAccountDetails: the state of a contest account.
 */
public class SelectiveSignUpDetailesBean {
    private int code;
    /**
     * Null until setData runs, and every nested value is reached through it, so check it first.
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
        private String chdAccountID;
        /**
         * Text, not a number. Comparing two such values as strings orders them by characters, so
         * "9" sorts after "10".
         */
        private String cumulativeRateOfReturn;
        /**
         * Held as text, like yesterdayEquity, so the gap between the two needs both parsed to
         * numbers first.
         */
        private String dayEquity;
        /**
         * A time held as plain text; no date type or format is applied here.
         */
        private String firstTransactionTime;
        private String maximum;
        private String outRule;
        private String promotionStageName;
        /**
         * Rule texts such as this and stageSuccessRule are stored as given, with no parsing or
         * checking.
         */
        private String stageFailRule;
        private String stageSuccessRule;
        /**
         * The only int in this nested class. It is 0 until set, so an unset status cannot be told
         * apart from a sent 0.
         */
        private int status;
        private String transactionTypeName;
        private String yesterdayEquity;

        public String getChdAccountID() {
            return chdAccountID;
        }

        public String getCumulativeRateOfReturn() {
            return cumulativeRateOfReturn;
        }

        public String getDayEquity() {
            return dayEquity;
        }

        public String getFirstTransactionTime() {
            return firstTransactionTime;
        }

        public String getMaximum() {
            return maximum;
        }

        public String getOutRule() {
            return outRule;
        }

        public String getPromotionStageName() {
            return promotionStageName;
        }

        public String getStageFailRule() {
            return stageFailRule;
        }

        public String getStageSuccessRule() {
            return stageSuccessRule;
        }

        public int getStatus() {
            return status;
        }

        public String getTransactionTypeName() {
            return transactionTypeName;
        }

        public String getYesterdayEquity() {
            return yesterdayEquity;
        }

        public void setChdAccountID(String chdAccountID) {
            this.chdAccountID = chdAccountID;
        }

        public void setCumulativeRateOfReturn(String cumulativeRateOfReturn) {
            this.cumulativeRateOfReturn = cumulativeRateOfReturn;
        }

        public void setDayEquity(String dayEquity) {
            this.dayEquity = dayEquity;
        }

        public void setFirstTransactionTime(String firstTransactionTime) {
            this.firstTransactionTime = firstTransactionTime;
        }

        public void setMaximum(String maximum) {
            this.maximum = maximum;
        }

        public void setOutRule(String outRule) {
            this.outRule = outRule;
        }

        public void setPromotionStageName(String promotionStageName) {
            this.promotionStageName = promotionStageName;
        }

        public void setStageFailRule(String stageFailRule) {
            this.stageFailRule = stageFailRule;
        }

        public void setStageSuccessRule(String stageSuccessRule) {
            this.stageSuccessRule = stageSuccessRule;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTransactionTypeName(String transactionTypeName) {
            this.transactionTypeName = transactionTypeName;
        }

        public void setYesterdayEquity(String yesterdayEquity) {
            this.yesterdayEquity = yesterdayEquity;
        }
    }
}
