/*
 * Serializable value holder that pairs a string code and message with one nested DataBean record
 * of ints and strings. The nested class is Serializable too, which default serialization of the
 * outer object needs whenever its data field is set. Every accessor just reads or writes one field
 * with no validation, so ints read 0 and references read null until assigned.
 */
package com.zennorel.masterleague.bean;

import java.io.Serializable;

/**
 * Neither class declares serialVersionUID, so the runtime computes one from the class structure;
 * adding, removing or retyping a field changes it, and bytes written with the old shape then fail
 * to deserialize.
 */
public class CertificationStatusBean implements Serializable {
    /**
     * The code is a String here, so comparisons need equals rather than ==, and it is null rather
     * than 0 when unset.
     */
    private String code;
    /**
     * A single nested record, not a list; it is null until setData is called, so readers must
     * check it before calling its getters.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Every field is private with a matching public getter and setter, and none is computed from
     * another, so setting one never updates another.
     */
    public static class DataBean implements Serializable {
        /**
         * The accessors for this field are getAId and setAId; bean introspection keeps AId as the
         * property name because its first two letters are capitals, so tools that go through
         * accessors and tools that read fields see different names.
         */
        private int aId;
        /**
         * Like the other int fields, this is a primitive that reads 0 when never set, so a stored
         * 0 and an absent value look the same.
         */
        private int aStatus;
        /**
         * This and the other String fields default to null, so callers reading them for display or
         * comparison must handle null.
         */
        private String accountNumber;
        /**
         * bId, bStatus, cId, cStatus and cPicture follow the same getX naming as aId, so their
         * accessor-derived property names also keep a leading capital.
         */
        private int bId;
        private int bStatus;
        private String businessDepartment;
        private int cId;
        private String cPicture;
        private int cStatus;
        private String cardNo;
        private String cardholder;
        private String certificateNo;
        private String cityID;
        private String company;
        private String enclosureUrl;
        private String front;
        private String hold;
        private String idCard;
        private String name;
        private int occupationalRequirements;
        private String openingBank;
        private String picture;
        private String provinceID;
        private String qname;
        private String remake;
        /**
         * A separate int from aStatus, bStatus and cStatus; nothing in the class links them, so
         * each must be set on its own.
         */
        private int status;
        private String subBranch;

        public int getAId() {
            return aId;
        }

        public int getAStatus() {
            return aStatus;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public int getBId() {
            return bId;
        }

        public int getBStatus() {
            return bStatus;
        }

        public String getBusinessDepartment() {
            return businessDepartment;
        }

        public int getCId() {
            return cId;
        }

        public String getCPicture() {
            return cPicture;
        }

        public int getCStatus() {
            return cStatus;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardholder() {
            return cardholder;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public String getCityID() {
            return cityID;
        }

        public String getCompany() {
            return company;
        }

        public String getEnclosureUrl() {
            return enclosureUrl;
        }

        public String getFront() {
            return front;
        }

        public String getHold() {
            return hold;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getName() {
            return name;
        }

        public int getOccupationalRequirements() {
            return occupationalRequirements;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public String getPicture() {
            return picture;
        }

        public String getProvinceID() {
            return provinceID;
        }

        public String getQname() {
            return qname;
        }

        public String getRemake() {
            return remake;
        }

        public int getStatus() {
            return status;
        }

        public String getSubBranch() {
            return subBranch;
        }

        public void setAId(int aId) {
            this.aId = aId;
        }

        public void setAStatus(int aStatus) {
            this.aStatus = aStatus;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setBId(int bId) {
            this.bId = bId;
        }

        public void setBStatus(int bStatus) {
            this.bStatus = bStatus;
        }

        public void setBusinessDepartment(String businessDepartment) {
            this.businessDepartment = businessDepartment;
        }

        public void setCId(int cId) {
            this.cId = cId;
        }

        public void setCPicture(String cPicture) {
            this.cPicture = cPicture;
        }

        public void setCStatus(int cStatus) {
            this.cStatus = cStatus;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCardholder(String cardholder) {
            this.cardholder = cardholder;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public void setCityID(String cityID) {
            this.cityID = cityID;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setEnclosureUrl(String enclosureUrl) {
            this.enclosureUrl = enclosureUrl;
        }

        public void setFront(String front) {
            this.front = front;
        }

        public void setHold(String hold) {
            this.hold = hold;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOccupationalRequirements(int occupationalRequirements) {
            this.occupationalRequirements = occupationalRequirements;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setProvinceID(String provinceID) {
            this.provinceID = provinceID;
        }

        public void setQname(String qname) {
            this.qname = qname;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubBranch(String subBranch) {
            this.subBranch = subBranch;
        }
    }
}
