/*
 * Holds a list result made of a code, a message, a total and a list of DataBean entries. Each
 * DataBean is a flat set of fields for one item, with getters and setters. No method computes
 * anything: each getter returns the stored field and each setter replaces it, so the values are
 * only as consistent as whatever fills them. Unlike the article beans in this package, neither
 * class implements Serializable, so Java serialization of either throws NotSerializableException.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

public class HomeDynamicRecommendedBean {

    private int code;
    private String message;
    /**
     * Stored apart from data and never checked against data.size(). A total of 40 with 10 entries
     * in data is kept as is, so callers must not treat it as the list length.
     */
    private int total;
    /**
     * Null until setData runs. getData returns this same reference, so an empty result (an empty
     * list) and an unset one (null) are different.
     */
    private List<DataBean> data;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class and not Serializable. Instances can be built without a
     * HomeDynamicRecommendedBean.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String phone;
        private int userId;
        private String content;
        private int status;
        private String createTime;
        private String updateTime;
        /**
         * isDelete, isThumbs and persistStatus are ints with no range check, so any value that is
         * set comes back unchanged.
         */
        private int isDelete;
        /**
         * pageNum, pageSize, startTime, endTime, editTime, remake, name, isfollow,
         * cpTagclassifyList, topicJSONStr and topicList are typed Object, so any value fits and
         * readers must check the runtime type before casting. For example, (String) getTopicList()
         * throws ClassCastException if a list was stored.
         */
        private Object pageNum;
        private Object pageSize;
        private Object startTime;
        private Object endTime;
        private int type;
        private Object editTime;
        private Object remake;
        private int persistStatus;
        private String persistId;
        private String picture;
        /**
         * size, height and width are Strings, not numbers, so a caller needing arithmetic must
         * parse them. Integer.parseInt("720") gives 720, but null or "720px" throws
         * NumberFormatException.
         */
        private String size;
        private String height;
        private String width;
        private Object name;
        private String videoFramePicture;
        /**
         * time is an int while createTime and updateTime are Strings. The bean offers no
         * conversion between them.
         */
        private int time;
        private String headPortrait;
        /**
         * isfollow here is an Object, unlike the boolean isfollow in EssayDetailesBean. It can be
         * null and needs a type check before it is used as a boolean.
         */
        private Object isfollow;
        private Object cpTagclassifyList;
        private Object topicJSONStr;
        private String contentUrl;
        private String usernick;
        private String befrom;
        /**
         * These counters are ints and wrap past 2147483647. browseCount here is singular, unlike
         * browseCounts in ArticleDetailsBean, so code copying between the two must map the names
         * explicitly.
         */
        private int thumbsUpCounts;
        private int commentCounts;
        private int browseCount;
        private int isThumbs;
        private Object topicList;
        private String contentOriginUrl;
        /**
         * The all-prefixed strings are separate fields with no link to picture, contentUrl or
         * contentOriginUrl. Setting one never changes the others.
         */
        private String allCoverUrl;
        private String allontentOriginUrl;
        private String allvideoFramePicture;
        private String allContentUrl;
        /**
         * The getter below returns this list itself, not a copy, so edits made through it change
         * this item.
         */
        private List<String> picArray;

        public List<String> getPicArray() {
            return picArray;
        }

        public void setPicArray(List<String> picArray) {
            this.picArray = picArray;
        }


        /**
         * showEdite and the view-prefixed fields below are declared between methods. Java lets
         * methods use a field wherever it is declared in the class, so this ordering changes
         * nothing at runtime.
         */
        private boolean showEdite;

        /**
         * A primitive boolean, so a DataBean that was never set reports false.
         */
        public boolean isShowEdite() {
            return showEdite;
        }

        public void setShowEdite(boolean showEdite) {
            this.showEdite = showEdite;
        }

        /**
         * Returns viewEditTime, which is declared below this method. It is not tied to editTime,
         * so setting editTime leaves this value unchanged.
         */
        public String getViewEditTime() {
            return viewEditTime;
        }

        public void setViewEditTime(String viewEditTime) {
            this.viewEditTime = viewEditTime;
        }

        private String viewEditTime;


        /**
         * viewTime is independent of time and createTime. Nothing here derives it, so it stays
         * null until setViewTime is called.
         */
        public String getViewTime() {
            return viewTime;
        }

        public void setViewTime(String viewTime) {
            this.viewTime = viewTime;
        }

        private String viewTime;

        /**
         * viewSize is likewise never derived from size, height or width, and it stays null until
         * it is set.
         */
        public String getViewSize() {
            return viewSize;
        }

        public void setViewSize(String viewSize) {
            this.viewSize = viewSize;
        }

        private String viewSize;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getEditTime() {
            return editTime;
        }

        public void setEditTime(Object editTime) {
            this.editTime = editTime;
        }

        public Object getRemake() {
            return remake;
        }

        public void setRemake(Object remake) {
            this.remake = remake;
        }

        public int getPersistStatus() {
            return persistStatus;
        }

        public void setPersistStatus(int persistStatus) {
            this.persistStatus = persistStatus;
        }

        public String getPersistId() {
            return persistId;
        }

        public void setPersistId(String persistId) {
            this.persistId = persistId;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public String getVideoFramePicture() {
            return videoFramePicture;
        }

        public void setVideoFramePicture(String videoFramePicture) {
            this.videoFramePicture = videoFramePicture;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public Object getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(Object isfollow) {
            this.isfollow = isfollow;
        }

        public Object getCpTagclassifyList() {
            return cpTagclassifyList;
        }

        public void setCpTagclassifyList(Object cpTagclassifyList) {
            this.cpTagclassifyList = cpTagclassifyList;
        }

        public Object getTopicJSONStr() {
            return topicJSONStr;
        }

        public void setTopicJSONStr(Object topicJSONStr) {
            this.topicJSONStr = topicJSONStr;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getUsernick() {
            return usernick;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public String getBefrom() {
            return befrom;
        }

        public void setBefrom(String befrom) {
            this.befrom = befrom;
        }

        public int getThumbsUpCounts() {
            return thumbsUpCounts;
        }

        public void setThumbsUpCounts(int thumbsUpCounts) {
            this.thumbsUpCounts = thumbsUpCounts;
        }

        public int getCommentCounts() {
            return commentCounts;
        }

        public void setCommentCounts(int commentCounts) {
            this.commentCounts = commentCounts;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public int getIsThumbs() {
            return isThumbs;
        }

        public void setIsThumbs(int isThumbs) {
            this.isThumbs = isThumbs;
        }

        public Object getTopicList() {
            return topicList;
        }

        public void setTopicList(Object topicList) {
            this.topicList = topicList;
        }

        public String getContentOriginUrl() {
            return contentOriginUrl;
        }

        public void setContentOriginUrl(String contentOriginUrl) {
            this.contentOriginUrl = contentOriginUrl;
        }

        public String getAllCoverUrl() {
            return allCoverUrl;
        }

        public void setAllCoverUrl(String allCoverUrl) {
            this.allCoverUrl = allCoverUrl;
        }

        /**
         * The accessor names match the field allontentOriginUrl as spelled, so JavaBeans naming
         * gives the property allontentOriginUrl. Renaming the field or the accessors without the
         * other breaks that match.
         */
        public String getAllontentOriginUrl() {
            return allontentOriginUrl;
        }

        public void setAllontentOriginUrl(String allontentOriginUrl) {
            this.allontentOriginUrl = allontentOriginUrl;
        }

        public String getAllvideoFramePicture() {
            return allvideoFramePicture;
        }

        public void setAllvideoFramePicture(String allvideoFramePicture) {
            this.allvideoFramePicture = allvideoFramePicture;
        }

        public String getAllContentUrl() {
            return allContentUrl;
        }

        public void setAllContentUrl(String allContentUrl) {
            this.allContentUrl = allContentUrl;
        }
    }
}
