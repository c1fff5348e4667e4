/*
 * Holds one reply: code, message and total at the top, and a list of DataBean rows, one per
 * course. Each row keeps ids and counters as int, the pay amount as double, and sizes, times, the
 * chapter count and links as String. No accessor checks, converts or copies anything, so an unset
 * int reads as 0, a double as 0.0 and a String or list as null.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /app/course/getCourseList: one page of courses and the total count.
 */
public class CourseListBean {
    private int code;
    /**
     * Null until setData is called; the same list object is stored and returned.
     */
    private List<DataBean> data;
    private String message;
    /**
     * Kept apart from the list, and nothing here makes total match data.size(), so a page of 10
     * rows may carry a total of 57.
     */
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

    public static class DataBean {
        private String allContentUrl;
        private String allCoverUrl;
        /**
         * A String even though it names a count, so callers wanting a number must parse it
         * themselves and handle text that is not digits.
         */
        private String chapterCount;
        private int courseClassId;
        private String headPortrait;
        private int id;
        /**
         * A plain int; this class gives its values no meaning, and an absent value reads as 0.
         */
        private int isPay;
        /**
         * A double, so arithmetic on amounts can pick up binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double lockPay;
        private int masterId;
        /**
         * Also a String; any unit or format is whatever the text carries.
         */
        private String size;
        private String title;
        private String usernick;
        /**
         * Ready-made text; no date parsing happens here.
         */
        private String viewTime;
        private int watchNumbers;

        public String getAllContentUrl() {
            return allContentUrl;
        }

        public String getAllCoverUrl() {
            return allCoverUrl;
        }

        public String getChapterCount() {
            return chapterCount;
        }

        public int getCourseClassId() {
            return courseClassId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public int getId() {
            return id;
        }

        public int getIsPay() {
            return isPay;
        }

        public double getLockPay() {
            return lockPay;
        }

        public int getMasterId() {
            return masterId;
        }

        public String getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getViewTime() {
            return viewTime;
        }

        public int getWatchNumbers() {
            return watchNumbers;
        }

        public void setAllContentUrl(String allContentUrl) {
            this.allContentUrl = allContentUrl;
        }

        public void setAllCoverUrl(String allCoverUrl) {
            this.allCoverUrl = allCoverUrl;
        }

        public void setChapterCount(String chapterCount) {
            this.chapterCount = chapterCount;
        }

        public void setCourseClassId(int courseClassId) {
            this.courseClassId = courseClassId;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public void setLockPay(double lockPay) {
            this.lockPay = lockPay;
        }

        public void setMasterId(int masterId) {
            this.masterId = masterId;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public void setViewTime(String viewTime) {
            this.viewTime = viewTime;
        }

        public void setWatchNumbers(int watchNumbers) {
            this.watchNumbers = watchNumbers;
        }
    }
}
