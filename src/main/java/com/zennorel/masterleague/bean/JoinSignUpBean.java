/*
 * Keeps the sign-up reply flat: the code and message sit beside the sign-up's stage, team, dates,
 * reward and status fields in one class, with no nested DataBean. Each field is a plain setter and
 * getter pair, and no field is checked, parsed or derived from another.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /userSignup/insertSignup: the sign-up just made, with no data wrapper.
 */
public class JoinSignUpBean {
    private String childStage;
    private String childStageName;
    /**
     * Shares the object with the sign-up fields, so a failed reply yields the same type, with
     * those fields left null or zero.
     */
    private int code;
    /**
     * Both date and openDate are kept as text and no format is parsed, so comparing them needs
     * parsing first or a plain string comparison.
     */
    private String date;
    private String joinTeam;
    private String message;
    private String openDate;
    private String promotionConditions;
    private String promotionStage;
    private String reward;
    /**
     * An int that reads 0 when absent, so a missing status and a status of 0 look the same.
     */
    private int status;
    private String transactionType;
    /**
     * An id kept as text, so leading zeros and ids that are not digits survive unchanged.
     */
    private String userSignupID;

    public String getChildStage() {
        return childStage;
    }

    public String getChildStageName() {
        return childStageName;
    }

    public int getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getJoinTeam() {
        return joinTeam;
    }

    public String getMessage() {
        return message;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getPromotionConditions() {
        return promotionConditions;
    }

    public String getPromotionStage() {
        return promotionStage;
    }

    public String getReward() {
        return reward;
    }

    public int getStatus() {
        return status;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getUserSignupID() {
        return userSignupID;
    }

    public void setChildStage(String childStage) {
        this.childStage = childStage;
    }

    public void setChildStageName(String childStageName) {
        this.childStageName = childStageName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJoinTeam(String joinTeam) {
        this.joinTeam = joinTeam;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setPromotionConditions(String promotionConditions) {
        this.promotionConditions = promotionConditions;
    }

    public void setPromotionStage(String promotionStage) {
        this.promotionStage = promotionStage;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUserSignupID(String userSignupID) {
        this.userSignupID = userSignupID;
    }
}
