/*
 * Holds the reply for one sign-up: a status code, a message and one DataBean with price, reason,
 * stage, status and transaction type. Only price and status are numbers; the rest stay text.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /userSignup/getSignUpDetails: one sign-up and its state.
 */
public class SignUpRecordDetailesBean {
    private int code;
    /**
     * Null until setData runs, so check it before reading any nested field.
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
        /**
         * A double, 0.0 until set, with binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double price;
        /**
         * Free text stored as given; it is null until setReason runs.
         */
        private String reason;
        private String stage;
        /**
         * An int, 0 until set, so an unset status and a sent 0 look the same.
         */
        private int status;
        private String transactionType;

        public double getPrice() {
            return price;
        }

        public String getReason() {
            return reason;
        }

        public String getStage() {
            return stage;
        }

        public int getStatus() {
            return status;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }
    }
}
