/*
 * Stores the user's points and level progress: a code and message around a DataBean of point
 * counts, the two level bounds, a progress percentage and a currency balance. The fields are only
 * set and read back, and no value is derived from another. So differIntegral and percentage are
 * taken as given, even if they disagree with integral.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /CpIntegralAndLevel/listByUserRole and /task/updateIntegral: the user's points and level
 * progress.
 */
public class IntegralLevelBean {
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
        /**
         * Taken as sent rather than computed from integral, so calling setIntegral does not change
         * it.
         */
        private int differIntegral;
        private int integral;
        /**
         * Both level bounds are strings, so they are shown as given and cannot be compared as
         * numbers without parsing.
         */
        private String levelmax;
        private String levelmin;
        /**
         * A double with no range check, so whatever scale the reply uses passes through; a display
         * must know whether 0.5 or 50 means half.
         */
        private double percentage;
        /**
         * Reads 0 when the reply lacks it, which cannot be told apart from a real zero balance.
         */
        private double userCurrency;

        public int getDifferIntegral() {
            return differIntegral;
        }

        public int getIntegral() {
            return integral;
        }

        public String getLevelmax() {
            return levelmax;
        }

        public String getLevelmin() {
            return levelmin;
        }

        public double getPercentage() {
            return percentage;
        }

        public double getUserCurrency() {
            return userCurrency;
        }

        public void setDifferIntegral(int differIntegral) {
            this.differIntegral = differIntegral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setLevelmax(String levelmax) {
            this.levelmax = levelmax;
        }

        public void setLevelmin(String levelmin) {
            this.levelmin = levelmin;
        }

        public void setPercentage(double percentage) {
            this.percentage = percentage;
        }

        public void setUserCurrency(double userCurrency) {
            this.userCurrency = userCurrency;
        }
    }
}
