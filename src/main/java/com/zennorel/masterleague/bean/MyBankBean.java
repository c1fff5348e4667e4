/*
 * Holds a paged list: an int code, a message, pageNum, pageSize and total, and a list of DataBean
 * entries carrying fields such as cardnumber, cardType, cardLogo, name, openingbank, id and
 * userid. Both classes implement Serializable and have only getters and setters. Many entry fields
 * are typed Object, so callers must test their runtime type before use.
 */
package com.zennorel.masterleague.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, the runtime derives one from the fields. Changing any field
 * of this class or of DataBean breaks reading copies serialized before the change.
 */
public class MyBankBean implements Serializable {

    private int code;
    private String message;
    /**
     * pageNum, pageSize and total are three separate ints, and nothing ties them to each other or
     * to data. For example, pageSize 10 with a data list of 3 items is accepted as is.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * Kept by reference from setData. It must hold a serializable List implementation for the
     * whole object to serialize.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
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

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries are built directly. It is a different type from the DataBean classes
     * nested in the other beans despite the shared simple name, so the import or qualifier decides
     * which one is meant.
     */
    public static class DataBean implements Serializable {

        /**
         * Fields typed Object accept any value or null. Reading one as a String or number needs an
         * instanceof check first, since a cast to the wrong type throws ClassCastException. During
         * serialization, any non-serializable value stored in such a field makes writeObject throw
         * NotSerializableException.
         */
        private Object areaid;
        private Object cardBackground;
        private String cardLogo;
        private String cardType;
        private String cardnumber;
        private Object cityid;
        private Object createtime;
        private Object frontPicture;
        private Object holdPicture;
        /**
         * id and userid are primitive ints that read 0 when never set, and they cannot be null.
         */
        private int id;
        private String name;
        private String openingbank;
        private Object phonenumber;
        private Object provinceid;
        private Object signCode;
        private Object subbranch;
        private int userid;

        public Object getAreaid() {
            return areaid;
        }

        public Object getCardBackground() {
            return cardBackground;
        }

        public String getCardLogo() {
            return cardLogo;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCardnumber() {
            return cardnumber;
        }

        public Object getCityid() {
            return cityid;
        }

        public Object getCreatetime() {
            return createtime;
        }

        public Object getFrontPicture() {
            return frontPicture;
        }

        public Object getHoldPicture() {
            return holdPicture;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOpeningbank() {
            return openingbank;
        }

        public Object getPhonenumber() {
            return phonenumber;
        }

        public Object getProvinceid() {
            return provinceid;
        }

        public Object getSignCode() {
            return signCode;
        }

        public Object getSubbranch() {
            return subbranch;
        }

        public int getUserid() {
            return userid;
        }

        public void setAreaid(Object areaid) {
            this.areaid = areaid;
        }

        public void setCardBackground(Object cardBackground) {
            this.cardBackground = cardBackground;
        }

        public void setCardLogo(String cardLogo) {
            this.cardLogo = cardLogo;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setCardnumber(String cardnumber) {
            this.cardnumber = cardnumber;
        }

        public void setCityid(Object cityid) {
            this.cityid = cityid;
        }

        public void setCreatetime(Object createtime) {
            this.createtime = createtime;
        }

        public void setFrontPicture(Object frontPicture) {
            this.frontPicture = frontPicture;
        }

        public void setHoldPicture(Object holdPicture) {
            this.holdPicture = holdPicture;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpeningbank(String openingbank) {
            this.openingbank = openingbank;
        }

        public void setPhonenumber(Object phonenumber) {
            this.phonenumber = phonenumber;
        }

        public void setProvinceid(Object provinceid) {
            this.provinceid = provinceid;
        }

        public void setSignCode(Object signCode) {
            this.signCode = signCode;
        }

        public void setSubbranch(Object subbranch) {
            this.subbranch = subbranch;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
