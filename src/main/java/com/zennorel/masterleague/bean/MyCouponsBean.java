/*
 * Holds a paged list of coupon entries: an int code, a message, pageNum, pageSize, total and a
 * list of DataBean items. Each item has int counts and codes, a double couponmoney, name and
 * explanation strings, and start, end and creation times as strings. Unlike MyBankBean it does not
 * implement Serializable, so writing it to an ObjectOutputStream throws NotSerializableException.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

public class MyCouponsBean {

    private int code;
    private String message;
    /**
     * Paging values are stored as given. Nothing ties total to the size of data or checks that
     * pageSize is positive.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * setData stores the caller's list itself, so edits to that list after the call are visible
     * through getData.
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
     * Static nested class with only the implicit no-arg constructor. equals and hashCode are not
     * overridden, so two entries with identical fields are still unequal and both stay in a
     * HashSet.
     */
    public static class DataBean {

        private int couponcount;
        private String couponexplain;
        /**
         * A primitive double defaulting to 0.0. It cannot be null, so an unset value and a zero
         * value look the same.
         */
        private double couponmoney;
        private String couponname;
        private int couponsum;
        /**
         * coupontype and coupontypename are set separately, so nothing keeps the int code and its
         * text in step.
         */
        private int coupontype;
        private String coupontypename;
        private String creattime;
        private int designatedperson;
        /**
         * starttime, endtime and creattime are plain strings with no parsing. Comparing them as
         * times needs a parse step first, since compareTo on strings orders only by characters.
         */
        private String endtime;
        private int id;
        private int rangeid;
        private String rangename;
        private String starttime;
        /**
         * status, rangeid and designatedperson are ints accepted by their setters without any
         * range check.
         */
        private int status;

        public int getCouponcount() {
            return couponcount;
        }

        public String getCouponexplain() {
            return couponexplain;
        }

        public double getCouponmoney() {
            return couponmoney;
        }

        public String getCouponname() {
            return couponname;
        }

        public int getCouponsum() {
            return couponsum;
        }

        public int getCoupontype() {
            return coupontype;
        }

        public String getCoupontypename() {
            return coupontypename;
        }

        public String getCreattime() {
            return creattime;
        }

        public int getDesignatedperson() {
            return designatedperson;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getId() {
            return id;
        }

        public int getRangeid() {
            return rangeid;
        }

        public String getRangename() {
            return rangename;
        }

        public String getStarttime() {
            return starttime;
        }

        public int getStatus() {
            return status;
        }

        public void setCouponcount(int couponcount) {
            this.couponcount = couponcount;
        }

        public void setCouponexplain(String couponexplain) {
            this.couponexplain = couponexplain;
        }

        public void setCouponmoney(double couponmoney) {
            this.couponmoney = couponmoney;
        }

        public void setCouponname(String couponname) {
            this.couponname = couponname;
        }

        public void setCouponsum(int couponsum) {
            this.couponsum = couponsum;
        }

        public void setCoupontype(int coupontype) {
            this.coupontype = coupontype;
        }

        public void setCoupontypename(String coupontypename) {
            this.coupontypename = coupontypename;
        }

        public void setCreattime(String creattime) {
            this.creattime = creattime;
        }

        public void setDesignatedperson(int designatedperson) {
            this.designatedperson = designatedperson;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRangeid(int rangeid) {
            this.rangeid = rangeid;
        }

        public void setRangename(String rangename) {
            this.rangename = rangename;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
