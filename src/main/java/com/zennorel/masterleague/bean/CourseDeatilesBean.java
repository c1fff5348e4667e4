/*
 * Models a course-detail reply as a three-level tree of plain mutable beans: the outer class
 * carries a status code, a message, an untyped total and one DataBean. DataBean carries the
 * course's own fields plus a single CourseClassBean and a list of CourseClassListBean entries, and
 * CourseClassBean holds one class record. Each level is only fields with getters that return them
 * and setters that overwrite them, with no validation or derived values. Both nested classes are
 * static, so each can be built without an enclosing instance, filled field by field, then attached
 * with setData or setCourseClass.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

public class CourseDeatilesBean {

    /**
     * Defaults to 0 if never set; nothing in this class reads it, so the meaning of any value
     * rests with the code that sets and reads it.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs, so a caller must null-check it before reaching any course field.
     */
    private DataBean data;
    /**
     * Object-typed, so it keeps whatever reference is set, an Integer or a String alike; a caller
     * must test its type before casting.
     */
    private Object total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference unchanged; one DataBean set on two outer beans is shared, so a
     * setter call on it shows through both.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getTotal() {
        return total;
    }

    /**
     * Stores any object, null included, replacing the previous total without conversion.
     */
    public void setTotal(Object total) {
        this.total = total;
    }

    /**
     * Static nested class: it keeps no link to an enclosing CourseDeatilesBean and is built with
     * new CourseDeatilesBean.DataBean() before being filled and attached.
     */
    public static class DataBean {

        private int id;
        private int masterId;
        private String headPortrait;
        private String usernick;
        private String title;
        private int isFollow;
        /**
         * The only double field in this file; it defaults to 0.0 and its setter stores any double,
         * including negatives or NaN, unchanged.
         */
        private double lockPay;
        private int browseCount;
        private int watchNumbers;
        private String introduction;
        /**
         * updateTime, createTime, auditTime and viewTime are Strings kept exactly as set, with no
         * parsing or format check, and are null until set.
         */
        private String updateTime;
        private String createTime;
        private String auditTime;
        private String coverUrl;
        private String coverDetailUrl;
        /**
         * size is Object here but String in CourseClassBean and CourseClassListBean, so moving it
         * between them needs a type check and conversion.
         */
        private Object size;
        private String viewTime;
        private String allCoverUrl;
        private String allCoverDetailUrl;
        private String allContentUrl;
        private int status;
        /**
         * videoFramePicture is Object here while both class-level beans hold it as a String.
         */
        private Object videoFramePicture;
        /**
         * An int defaulting to 0, whereas CourseClassBean keeps courseClassId as Object defaulting
         * to null: an unset value reads 0 here and null there.
         */
        private int courseClassId;
        private int isPay;
        /**
         * startTime and endTime are Object-typed, unlike the String times above, so they cannot be
         * read as text without a check and cast.
         */
        private Object startTime;
        private Object endTime;
        private Object pageNum;
        private Object pageSize;
        private Object offReason;
        private Object remake;
        private int courseType;
        private int isDelete;
        private Object name;
        private Object chapterCount;
        /**
         * A single class record held apart from courseClassList; null until set, and nothing here
         * keeps it consistent with any entry of that list.
         */
        private CourseClassBean courseClass;
        /**
         * Elements are the top-level CourseClassListBean type, not a class nested here; the getter
         * returns this list itself, so adding or removing through it changes the bean.
         */
        private List<CourseClassListBean> courseClassList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMasterId() {
            return masterId;
        }

        public void setMasterId(int masterId) {
            this.masterId = masterId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getUsernick() {
            return usernick;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public double getLockPay() {
            return lockPay;
        }

        public void setLockPay(double lockPay) {
            this.lockPay = lockPay;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public int getWatchNumbers() {
            return watchNumbers;
        }

        public void setWatchNumbers(int watchNumbers) {
            this.watchNumbers = watchNumbers;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCoverDetailUrl() {
            return coverDetailUrl;
        }

        public void setCoverDetailUrl(String coverDetailUrl) {
            this.coverDetailUrl = coverDetailUrl;
        }

        public Object getSize() {
            return size;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        public String getViewTime() {
            return viewTime;
        }

        public void setViewTime(String viewTime) {
            this.viewTime = viewTime;
        }

        public String getAllCoverUrl() {
            return allCoverUrl;
        }

        public void setAllCoverUrl(String allCoverUrl) {
            this.allCoverUrl = allCoverUrl;
        }

        public String getAllCoverDetailUrl() {
            return allCoverDetailUrl;
        }

        public void setAllCoverDetailUrl(String allCoverDetailUrl) {
            this.allCoverDetailUrl = allCoverDetailUrl;
        }

        public String getAllContentUrl() {
            return allContentUrl;
        }

        public void setAllContentUrl(String allContentUrl) {
            this.allContentUrl = allContentUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getVideoFramePicture() {
            return videoFramePicture;
        }

        public void setVideoFramePicture(Object videoFramePicture) {
            this.videoFramePicture = videoFramePicture;
        }

        public int getCourseClassId() {
            return courseClassId;
        }

        public void setCourseClassId(int courseClassId) {
            this.courseClassId = courseClassId;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public Object getStartTime() {
            return startTime;
        }

        /**
         * Accepts any object; nothing compares it with endTime, so a start later than the end is
         * stored as given.
         */
        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getPageNum() {
            return pageNum;
        }

        public void setPageNum(Object pageNum) {
            this.pageNum = pageNum;
        }

        public Object getPageSize() {
            return pageSize;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        public Object getOffReason() {
            return offReason;
        }

        public void setOffReason(Object offReason) {
            this.offReason = offReason;
        }

        public Object getRemake() {
            return remake;
        }

        public void setRemake(Object remake) {
            this.remake = remake;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getChapterCount() {
            return chapterCount;
        }

        public void setChapterCount(Object chapterCount) {
            this.chapterCount = chapterCount;
        }

        public CourseClassBean getCourseClass() {
            return courseClass;
        }

        /**
         * Stores the reference without copying, so a CourseClassBean attached to two DataBeans is
         * shared between them.
         */
        public void setCourseClass(CourseClassBean courseClass) {
            this.courseClass = courseClass;
        }

        public List<CourseClassListBean> getCourseClassList() {
            return courseClassList;
        }

        /**
         * Keeps the passed list reference as is, so the caller and this bean share one list; null
         * clears it.
         */
        public void setCourseClassList(List<CourseClassListBean> courseClassList) {
            this.courseClassList = courseClassList;
        }

        /**
         * Static class nested in DataBean, reached from outside as
         * CourseDeatilesBean.DataBean.CourseClassBean. It repeats most CourseClassListBean fields,
         * yet several types differ, so neither class can be assigned to the other and values must
         * be copied field by field with conversions.
         */
        public static class CourseClassBean {

            private int id;
            /**
             * courseId is Object here against int in CourseClassListBean; copying it across needs
             * a cast such as ((Number) courseId).intValue(), which throws NullPointerException
             * while the field is still null and ClassCastException if a String was stored.
             */
            private Object courseId;
            private int masterId;
            /**
             * Object here, String in CourseClassListBean, so a title read from this field must be
             * checked before use as text.
             */
            private Object courseCalssTitle;
            private int isLook;
            private int sort;
            private Object contentUrl;
            private Object contentOriginUrl;
            private String videoFramePicture;
            private Object coverDetailUrl;
            private String allContentUrl;
            private Object allCoverDetailUrl;
            /**
             * time is an int defaulting to 0 here, while CourseClassListBean declares it as
             * Object, so an unset time reads 0 here but null there.
             */
            private int time;
            private Object viewTime;
            private int courseClassType;
            private String size;
            private int isFree;
            private String createTime;
            /**
             * updateTime is a String here but Object in CourseClassListBean.
             */
            private String updateTime;
            private int isDelete;
            private int auditView;
            private Object persistId;
            private Object persistStatus;
            /**
             * A plain Object rather than the List<ChildCourseClassBean> used in
             * CourseClassListBean, so nested entries must be type-checked and cast before they can
             * be iterated.
             */
            private Object childCourseClass;
            /**
             * Object here, int in DataBean and CourseClassListBean; a numeric reader gets null,
             * not 0, when it was never set.
             */
            private Object courseClassId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getCourseId() {
                return courseId;
            }

            public void setCourseId(Object courseId) {
                this.courseId = courseId;
            }

            public int getMasterId() {
                return masterId;
            }

            public void setMasterId(int masterId) {
                this.masterId = masterId;
            }

            public Object getCourseCalssTitle() {
                return courseCalssTitle;
            }

            public void setCourseCalssTitle(Object courseCalssTitle) {
                this.courseCalssTitle = courseCalssTitle;
            }

            public int getIsLook() {
                return isLook;
            }

            public void setIsLook(int isLook) {
                this.isLook = isLook;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public Object getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(Object contentUrl) {
                this.contentUrl = contentUrl;
            }

            public Object getContentOriginUrl() {
                return contentOriginUrl;
            }

            public void setContentOriginUrl(Object contentOriginUrl) {
                this.contentOriginUrl = contentOriginUrl;
            }

            public String getVideoFramePicture() {
                return videoFramePicture;
            }

            public void setVideoFramePicture(String videoFramePicture) {
                this.videoFramePicture = videoFramePicture;
            }

            public Object getCoverDetailUrl() {
                return coverDetailUrl;
            }

            public void setCoverDetailUrl(Object coverDetailUrl) {
                this.coverDetailUrl = coverDetailUrl;
            }

            public String getAllContentUrl() {
                return allContentUrl;
            }

            public void setAllContentUrl(String allContentUrl) {
                this.allContentUrl = allContentUrl;
            }

            public Object getAllCoverDetailUrl() {
                return allCoverDetailUrl;
            }

            public void setAllCoverDetailUrl(Object allCoverDetailUrl) {
                this.allCoverDetailUrl = allCoverDetailUrl;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public Object getViewTime() {
                return viewTime;
            }

            public void setViewTime(Object viewTime) {
                this.viewTime = viewTime;
            }

            public int getCourseClassType() {
                return courseClassType;
            }

            public void setCourseClassType(int courseClassType) {
                this.courseClassType = courseClassType;
            }

            public String getSize() {
                return size;
            }

            /**
             * Takes a String, whereas DataBean.setSize takes Object, so passing DataBean's size
             * here needs a cast or a toString call.
             */
            public void setSize(String size) {
                this.size = size;
            }

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public int getAuditView() {
                return auditView;
            }

            public void setAuditView(int auditView) {
                this.auditView = auditView;
            }

            public Object getPersistId() {
                return persistId;
            }

            public void setPersistId(Object persistId) {
                this.persistId = persistId;
            }

            public Object getPersistStatus() {
                return persistStatus;
            }

            public void setPersistStatus(Object persistStatus) {
                this.persistStatus = persistStatus;
            }

            public Object getChildCourseClass() {
                return childCourseClass;
            }

            /**
             * Accepts any object, so a later cast to a list type fails with ClassCastException if
             * something else was stored.
             */
            public void setChildCourseClass(Object childCourseClass) {
                this.childCourseClass = childCourseClass;
            }

            public Object getCourseClassId() {
                return courseClassId;
            }

            /**
             * Takes any object; a reader comparing it with an int courseClassId must unbox a
             * Number, which fails when the field is null.
             */
            public void setCourseClassId(Object courseClassId) {
                this.courseClassId = courseClassId;
            }
        }
    }
}
