/*
 * Holds one page of recommended lives in three classes. The outer reply has a code, a message, the
 * list and the total. Each DataBean has a live's cover, title, times, status, type, price, owner
 * id and viewer count, and a UserResultBean holds the owner's nickname and head picture. The
 * classes only store and return values: no time is parsed and no status is interpreted, so the
 * code that reads them decides what each number means.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /broadcast/recommendBroadcastList: one page of recommended lives and the total count.
 */
public class RecommendedLiveBean {
    private int code;
    private List<DataBean> data;
    private String message;
    /**
     * Counts all recommended lives, not just this page; 7 items loaded with a total of 27 leaves
     * 20 more to load.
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
        private String allCoverUrl;
        private int id;
        /**
         * Status and type are plain ints, and this class maps no values to meanings and rejects
         * none.
         */
        private int liveStatus;
        private int liveType;
        /**
         * The unlock price as a double, and 0 is its value when the field is absent, the same as a
         * real zero.
         */
        private double lockPay;
        /**
         * The planned start, real start and real end times are all unparsed strings, and they stay
         * null when not sent.
         */
        private String planStartTime;
        private String realEndTime;
        private String realStartTime;
        private String title;
        /**
         * The owner's id as an int, kept apart from userResult, which holds only the display name
         * and picture.
         */
        private int userId;
        /**
         * Nested owner details that are null if not set, so getUserResult().getUsernick() needs a
         * null check.
         */
        private UserResultBean userResult;
        /**
         * A count taken as sent, and nothing here changes it while the page is shown.
         */
        private int watchNumbers;

        public String getAllCoverUrl() {
            return allCoverUrl;
        }

        public int getId() {
            return id;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public int getLiveType() {
            return liveType;
        }

        public double getLockPay() {
            return lockPay;
        }

        public String getPlanStartTime() {
            return planStartTime;
        }

        public String getRealEndTime() {
            return realEndTime;
        }

        public String getRealStartTime() {
            return realStartTime;
        }

        public String getTitle() {
            return title;
        }

        public int getUserId() {
            return userId;
        }

        public UserResultBean getUserResult() {
            return userResult;
        }

        public int getWatchNumbers() {
            return watchNumbers;
        }

        public void setAllCoverUrl(String allCoverUrl) {
            this.allCoverUrl = allCoverUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setLockPay(double lockPay) {
            this.lockPay = lockPay;
        }

        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        public void setRealEndTime(String realEndTime) {
            this.realEndTime = realEndTime;
        }

        public void setRealStartTime(String realStartTime) {
            this.realStartTime = realStartTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserResult(UserResultBean userResult) {
            this.userResult = userResult;
        }

        public void setWatchNumbers(int watchNumbers) {
            this.watchNumbers = watchNumbers;
        }

        public static class UserResultBean {
            private String headPortrait;
            private String usernick;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getUsernick() {
                return usernick;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setUsernick(String usernick) {
                this.usernick = usernick;
            }
        }
    }
}
