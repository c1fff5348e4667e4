/*
 * Holds the stages reply: a status code, a message and a list of DataBean entries, each pairing a
 * stage value and its name with a price.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /newUserSignup/selectPromotionStage: the stages one can sign up for and their price.
 */
public class SelectiveTypeBean {
    private int code;
    /**
     * Null until setData runs, so check it before iterating.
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
        /**
         * A double, 0.0 until set, so an unset price and a sent 0 look the same.
         */
        private double price;
        /**
         * Text, with its display name kept in a separate field; nothing keeps the two in step.
         */
        private String promotionstage;
        private String promotionstagename;

        public double getPrice() {
            return price;
        }

        public String getPromotionstage() {
            return promotionstage;
        }

        public String getPromotionstagename() {
            return promotionstagename;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPromotionstage(String promotionstage) {
            this.promotionstage = promotionstage;
        }

        public void setPromotionstagename(String promotionstagename) {
            this.promotionstagename = promotionstagename;
        }
    }
}
