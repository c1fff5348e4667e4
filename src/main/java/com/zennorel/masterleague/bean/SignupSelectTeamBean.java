/*
 * Holds one reply as plain fields: the status code and message, a list of DataBean rows, and
 * total, which is stored apart from the list, so the number of rows in the list and total can
 * differ. Every getter returns the field as set, with no copy and no check. Fields that are never
 * set stay at 0 or null.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /userSignup/selectSignUpTeamFee: one page of teams one can join and the total count.
 */
public class SignupSelectTeamBean {
    private int code;
    /**
     * Null until setData is called; getData does not swap in an empty list, so callers check for
     * null before iterating.
     */
    private List<DataBean> data;
    private String message;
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
     * One team row: joinTeam and transactionTypeName are kept as text, and alreadySignedUpCount is
     * an int that reads 0 when not set.
     */
    public static class DataBean {
        private int alreadySignedUpCount;
        private String bannerPicture;
        private int id;
        private String joinTeam;
        private String transactionTypeName;

        public int getAlreadySignedUpCount() {
            return alreadySignedUpCount;
        }

        public String getBannerPicture() {
            return bannerPicture;
        }

        public int getId() {
            return id;
        }

        public String getJoinTeam() {
            return joinTeam;
        }

        public String getTransactionTypeName() {
            return transactionTypeName;
        }

        public void setAlreadySignedUpCount(int alreadySignedUpCount) {
            this.alreadySignedUpCount = alreadySignedUpCount;
        }

        public void setBannerPicture(String bannerPicture) {
            this.bannerPicture = bannerPicture;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJoinTeam(String joinTeam) {
            this.joinTeam = joinTeam;
        }

        public void setTransactionTypeName(String transactionTypeName) {
            this.transactionTypeName = transactionTypeName;
        }
    }
}
