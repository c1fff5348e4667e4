/*
 * Holds the coupon reply: a status code, a message and a list of DataBean coupons, each with an
 * int id, a text code, a name and an amount.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /coupon/getAvailableCoupons: the coupons the user can use.
 */
public class SelectCouponsBean {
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
         * Text, unlike the outer int code; the two are separate fields that only share a name.
         */
        private String code;
        /**
         * Stored as a double, so sums of amounts carry binary rounding; for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double couponmoney;
        private String couponname;
        private int id;

        public String getCode() {
            return code;
        }

        public double getCouponmoney() {
            return couponmoney;
        }

        public String getCouponname() {
            return couponname;
        }

        public int getId() {
            return id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCouponmoney(double couponmoney) {
            this.couponmoney = couponmoney;
        }

        public void setCouponname(String couponname) {
            this.couponname = couponname;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
