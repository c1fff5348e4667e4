/*
 * Holds a team sign-up reply with no data wrapper: the code, message, phone and nickname sit at
 * the top level beside a nested TeamFeeInfoBean. It mirrors the solo reply, with fee, id, join
 * team and open date in place of the stage fields. Both classes implement Serializable, so the
 * reply can be serialized whole.
 */
package com.zennorel.masterleague.bean;

import java.io.Serializable;

/**
 * Reply of /userSignup/selectUserSignupByone for a team sign-up, with no data wrapper.
 */
public class SignUpTeamDetailesBean implements Serializable {
    private int code;
    private String message;
    private String phone;
    /**
     * Null until set. Its type must stay Serializable, or serializing the outer bean throws
     * NotSerializableException.
     */
    private TeamFeeInfoBean teamFeeInfo;
    private String usernick;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }

    public TeamFeeInfoBean getTeamFeeInfo() {
        return teamFeeInfo;
    }

    public String getUsernick() {
        return usernick;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTeamFeeInfo(TeamFeeInfoBean teamFeeInfo) {
        this.teamFeeInfo = teamFeeInfo;
    }

    public void setUsernick(String usernick) {
        this.usernick = usernick;
    }

    /**
     * Any field added here must be serializable too, or serialization of the outer bean fails.
     */
    public static class TeamFeeInfoBean implements Serializable {
        private int alreadySignedUpCount;
        private String bannerPicture;
        private String detailPicture;
        /**
         * Named fee here, where the solo reply uses price. It is a double, 0.0 until set.
         */
        private double fee;
        /**
         * An int, 0 until set, so an unset id and a sent 0 look the same.
         */
        private int id;
        /**
         * A plain string; its content is not parsed here.
         */
        private String joinTeam;
        /**
         * A date held as text; no date type is applied.
         */
        private String openDate;
        private String transactionTypeName;

        public int getAlreadySignedUpCount() {
            return alreadySignedUpCount;
        }

        public String getBannerPicture() {
            return bannerPicture;
        }

        public String getDetailPicture() {
            return detailPicture;
        }

        public double getFee() {
            return fee;
        }

        public int getId() {
            return id;
        }

        public String getJoinTeam() {
            return joinTeam;
        }

        public String getOpenDate() {
            return openDate;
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

        public void setDetailPicture(String detailPicture) {
            this.detailPicture = detailPicture;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJoinTeam(String joinTeam) {
            this.joinTeam = joinTeam;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public void setTransactionTypeName(String transactionTypeName) {
            this.transactionTypeName = transactionTypeName;
        }
    }
}
