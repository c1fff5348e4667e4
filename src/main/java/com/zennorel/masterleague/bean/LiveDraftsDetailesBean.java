/*
 * Holds a detail record as plain mutable state. An outer object carries an int code, a String
 * message, an int total and one nested DataBean. That DataBean carries scalar fields, two lists of
 * nested records and one list of strings. No method computes, validates or converts anything: each
 * getter returns its field as stored and each setter overwrites it, so callers fill an instance
 * through the setters and read it back later. Nothing is synchronized, so an instance shared
 * between threads needs outside coordination.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Fields start at Java defaults until set: code and total at 0, data and message at null. A caller
 * of getData() must therefore handle null when setData was never called or was called with null.
 */
public class LiveDraftsDetailesBean {

    private int code;
    private DataBean data;
    private String message;
    /**
     * total is a primitive int, so an unset value and an explicit zero both read back as 0. The
     * class keeps no flag to tell them apart, and a value beyond int range can't be held here.
     */
    private int total;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean instance, not a copy, so changes made through the returned
     * object are seen by every other holder of this bean.
     */
    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so it can be created without an outer instance and keeps no reference
     * to one. Its fields are of three kinds: primitives (int, long, double) that default to zero;
     * String and List fields that default to null; and many fields typed Object that accept any
     * value, including null, with no type check when set or read.
     */
    public static class DataBean {

        private String allCoverUrl;
        /**
         * Fields typed Object, like this one, give callers no compile-time type. Readers must test
         * with instanceof or cast, and a wrong cast fails with ClassCastException where the value
         * is used, not here.
         */
        private Object allFname;
        private Object appType;
        /**
         * browseCount, commentCounts and thumbsUpCounts are int counters stored as given. No
         * setter rejects negatives or guards against overflow, and a value above Integer.MAX_VALUE
         * can't be held.
         */
        private int browseCount;
        private Object checkTime;
        private int commentCounts;
        private String coverUrl;
        private String createTime;
        private Object duration;
        private String fname;
        private Object hdlPlayURL;
        private Object hlsPlayURL;
        /**
         * id and userId are primitive ints, so an unset id reads as 0, exactly like an explicit id
         * of 0.
         */
        private int id;
        private String introduction;
        /**
         * invalid, isDelete, isShowCover, liveStatus, liveType, quitStatus, recommendStatus and
         * status are plain ints. The class defines no constants or ranges for them, so any int is
         * accepted and what a value means is left to callers.
         */
        private int invalid;
        private int isDelete;
        private int isShowCover;
        private Object livePay;
        private int liveStatus;
        private int liveType;
        /**
         * lockPay is the only floating-point field. As a double it holds binary approximations, so
         * a value such as 0.1 is not stored exactly and sums of such values can show rounding
         * error.
         */
        private double lockPay;
        /**
         * now is the only long field, so its range goes past int's limit of about 2.1 billion. It
         * reads 0L when never set.
         */
        private long now;
        private String offReason;
        private Object pageNum;
        private Object pageSize;
        private String persistentID;
        private Object phone;
        /**
         * planStartTime, planEndTime, createTime and updateTime are raw Strings, so no format is
         * checked, and comparing or ordering them needs parsing by the caller. realStartTime and
         * realEndTime, by contrast, are typed Object.
         */
        private String planEndTime;
        private String planStartTime;
        private Object playType;
        private int quitStatus;
        private Object realEndTime;
        private Object realStartTime;
        private int recommendStatus;
        private String remake;
        private Object rtmpPlayURL;
        private int status;
        private Object streamKey;
        private Object tagClass;
        private Object taskStatus;
        private int thumbsUpCounts;
        private String title;
        private Object topContent;
        private Object topicJSONStr;
        private Object unionParam;
        private String updateTime;
        private int userId;
        private Object userResult;
        private Object usernick;
        /**
         * watchNumbers is a String, unlike the int browseCount, so arithmetic on it needs a parse
         * first. A non-numeric value fails only at that parse.
         */
        private String watchNumbers;
        /**
         * The three list fields default to null, not to empty lists. Iterating one that was never
         * set throws NullPointerException unless the caller checks for null first.
         */
        private List<TopicListBean> topicList;
        private List<String> topicStrList;
        private List<CreatDynamicTypeBean> cpTagclassifyList;

        public String getAllCoverUrl() {
            return allCoverUrl;
        }

        public Object getAllFname() {
            return allFname;
        }

        public Object getAppType() {
            return appType;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public Object getCheckTime() {
            return checkTime;
        }

        public int getCommentCounts() {
            return commentCounts;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * Returns the stored list reference itself, so adding to or removing from the returned
         * list changes this bean's contents directly.
         */
        public List<CreatDynamicTypeBean> getCpTagclassifyList() {
            return cpTagclassifyList;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getDuration() {
            return duration;
        }

        public String getFname() {
            return fname;
        }

        public Object getHdlPlayURL() {
            return hdlPlayURL;
        }

        public Object getHlsPlayURL() {
            return hlsPlayURL;
        }

        public int getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getInvalid() {
            return invalid;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getIsShowCover() {
            return isShowCover;
        }

        public Object getLivePay() {
            return livePay;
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

        public long getNow() {
            return now;
        }

        public String getOffReason() {
            return offReason;
        }

        public Object getPageNum() {
            return pageNum;
        }

        public Object getPageSize() {
            return pageSize;
        }

        public String getPersistentID() {
            return persistentID;
        }

        public Object getPhone() {
            return phone;
        }

        public String getPlanEndTime() {
            return planEndTime;
        }

        public String getPlanStartTime() {
            return planStartTime;
        }

        public Object getPlayType() {
            return playType;
        }

        public int getQuitStatus() {
            return quitStatus;
        }

        public Object getRealEndTime() {
            return realEndTime;
        }

        public Object getRealStartTime() {
            return realStartTime;
        }

        public int getRecommendStatus() {
            return recommendStatus;
        }

        public String getRemake() {
            return remake;
        }

        public Object getRtmpPlayURL() {
            return rtmpPlayURL;
        }

        public int getStatus() {
            return status;
        }

        public Object getStreamKey() {
            return streamKey;
        }

        public Object getTagClass() {
            return tagClass;
        }

        public Object getTaskStatus() {
            return taskStatus;
        }

        public int getThumbsUpCounts() {
            return thumbsUpCounts;
        }

        public String getTitle() {
            return title;
        }

        public Object getTopContent() {
            return topContent;
        }

        public Object getTopicJSONStr() {
            return topicJSONStr;
        }

        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public List<String> getTopicStrList() {
            return topicStrList;
        }

        public Object getUnionParam() {
            return unionParam;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public Object getUserResult() {
            return userResult;
        }

        public Object getUsernick() {
            return usernick;
        }

        public String getWatchNumbers() {
            return watchNumbers;
        }

        public void setAllCoverUrl(String allCoverUrl) {
            this.allCoverUrl = allCoverUrl;
        }

        public void setAllFname(Object allFname) {
            this.allFname = allFname;
        }

        public void setAppType(Object appType) {
            this.appType = appType;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public void setCommentCounts(int commentCounts) {
            this.commentCounts = commentCounts;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        /**
         * Stores the caller's list by reference without copying it. Later changes the caller makes
         * to that list show up here, and passing null clears the field.
         */
        public void setCpTagclassifyList(List<CreatDynamicTypeBean> cpTagclassifyList) {
            this.cpTagclassifyList = cpTagclassifyList;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public void setHdlPlayURL(Object hdlPlayURL) {
            this.hdlPlayURL = hdlPlayURL;
        }

        public void setHlsPlayURL(Object hlsPlayURL) {
            this.hlsPlayURL = hlsPlayURL;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setInvalid(int invalid) {
            this.invalid = invalid;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsShowCover(int isShowCover) {
            this.isShowCover = isShowCover;
        }

        public void setLivePay(Object livePay) {
            this.livePay = livePay;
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

        public void setNow(long now) {
            this.now = now;
        }

        public void setOffReason(String offReason) {
            this.offReason = offReason;
        }

        public void setPageNum(Object pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        public void setPersistentID(String persistentID) {
            this.persistentID = persistentID;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setPlanEndTime(String planEndTime) {
            this.planEndTime = planEndTime;
        }

        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        public void setPlayType(Object playType) {
            this.playType = playType;
        }

        public void setQuitStatus(int quitStatus) {
            this.quitStatus = quitStatus;
        }

        public void setRealEndTime(Object realEndTime) {
            this.realEndTime = realEndTime;
        }

        public void setRealStartTime(Object realStartTime) {
            this.realStartTime = realStartTime;
        }

        public void setRecommendStatus(int recommendStatus) {
            this.recommendStatus = recommendStatus;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public void setRtmpPlayURL(Object rtmpPlayURL) {
            this.rtmpPlayURL = rtmpPlayURL;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStreamKey(Object streamKey) {
            this.streamKey = streamKey;
        }

        public void setTagClass(Object tagClass) {
            this.tagClass = tagClass;
        }

        public void setTaskStatus(Object taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setThumbsUpCounts(int thumbsUpCounts) {
            this.thumbsUpCounts = thumbsUpCounts;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopContent(Object topContent) {
            this.topContent = topContent;
        }

        public void setTopicJSONStr(Object topicJSONStr) {
            this.topicJSONStr = topicJSONStr;
        }

        public void setTopicList(List<TopicListBean> topicList) {
            this.topicList = topicList;
        }

        public void setTopicStrList(List<String> topicStrList) {
            this.topicStrList = topicStrList;
        }

        public void setUnionParam(Object unionParam) {
            this.unionParam = unionParam;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserResult(Object userResult) {
            this.userResult = userResult;
        }

        public void setUsernick(Object usernick) {
            this.usernick = usernick;
        }

        public void setWatchNumbers(String watchNumbers) {
            this.watchNumbers = watchNumbers;
        }


        /**
         * Element type of topicList, nested statically inside DataBean and usable on its own. It
         * holds five ints, a String content, a String createTime and an updateTime typed Object,
         * so the two timestamps can't be handled alike without a cast.
         */
        public static class TopicListBean {

            /**
             * aid and userId are plain ints with no tie to DataBean.id or DataBean.userId. Any
             * agreement between a topic entry and its enclosing record depends on whoever fills
             * them.
             */
            private int aid;
            private String content;
            private String createTime;
            private int id;
            private int isDelete;
            /**
             * type is an unrestricted int with no constants defined here, so any value, including
             * a negative one, is stored as given.
             */
            private int type;
            private Object updateTime;
            private int userId;

            public int getAid() {
                return aid;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public int getType() {
                return type;
            }

            /**
             * Returns Object, so unlike getCreateTime it may give any type or null, and the value
             * must be checked before use as a String.
             */
            public Object getUpdateTime() {
                return updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setAid(int aid) {
                this.aid = aid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
