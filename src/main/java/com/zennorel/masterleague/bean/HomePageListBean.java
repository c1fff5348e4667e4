/*
 * Holds one reply: code, message and total at the top and a list of DataBean rows. Each row is one
 * wide shape shared by every kind of item, so for a given kind several fields stay unset, with
 * ints at 0 and Strings and lists at null. Accessors only store and return fields, with no checks
 * or copies, so code reading a row must expect unset fields.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of the home page feeds and the search: one page of mixed items (unionType tells the kind)
 * and the total count.
 */
public class HomePageListBean {
    private int code;
    private List<DataBean> data;
    private String message;
    /**
     * Independent of data.size(): a page of 15 rows may report a total of 300.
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
        /**
         * browseCount, commentCounts and thumbsUpCounts are plain ints with no range check; an
         * unset one reads as 0, the same as a real zero.
         */
        private int browseCount;
        private int commentCounts;
        private String content;
        /**
         * courseType, dynamicType, liveStatus and liveType are int codes whose meaning this class
         * does not fix; a row that lacks one reads it as 0.
         */
        private int courseType;
        /**
         * coverUrl is a String link stored as given; isShowCover is a separate field, and nothing
         * here links the two.
         */
        private String coverUrl;
        private int dynamicType;
        /**
         * Height and width are Strings, so a ratio needs parsing first. For example, width "720"
         * and height "1280" give 720/1280 = 0.5625 after Integer.parseInt, which throws
         * NumberFormatException on non-numeric text.
         */
        private String height;
        private int id;
        /**
         * imgFromHtml and picArray are two separate picture lists; either may be null, and nothing
         * merges them or removes duplicates.
         */
        private List<String> imgFromHtml;
        /**
         * isShowCover and isThumbs are ints, not booleans, so any value passes through unchanged.
         */
        private int isShowCover;
        private int isThumbs;
        private int liveStatus;
        private int liveType;
        private List<String> picArray;
        private int thumbsUpCounts;
        private String title;
        /**
         * An int whose values this class does not map to kinds; any value is stored as given,
         * including ones no reader expects.
         */
        private int unionType;
        /**
         * Named userHeadPortrait here, while the other replies use headPortrait, so code shared
         * across beans cannot read the picture through one getter name.
         */
        private String userHeadPortrait;
        private String usernick;
        /**
         * videoTime and viewTime are ready text; no parsing or time zone handling happens here.
         */
        private String videoTime;
        private String viewTime;
        private String width;

        public int getBrowseCount() {
            return browseCount;
        }

        public int getCommentCounts() {
            return commentCounts;
        }

        public String getContent() {
            return content;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getDynamicType() {
            return dynamicType;
        }

        public String getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public List<String> getImgFromHtml() {
            return imgFromHtml;
        }

        public int getIsShowCover() {
            return isShowCover;
        }

        public int getIsThumbs() {
            return isThumbs;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public int getLiveType() {
            return liveType;
        }

        public List<String> getPicArray() {
            return picArray;
        }

        public int getThumbsUpCounts() {
            return thumbsUpCounts;
        }

        public String getTitle() {
            return title;
        }

        public int getUnionType() {
            return unionType;
        }

        public String getUserHeadPortrait() {
            return userHeadPortrait;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public String getViewTime() {
            return viewTime;
        }

        public String getWidth() {
            return width;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public void setCommentCounts(int commentCounts) {
            this.commentCounts = commentCounts;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDynamicType(int dynamicType) {
            this.dynamicType = dynamicType;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgFromHtml(List<String> imgFromHtml) {
            this.imgFromHtml = imgFromHtml;
        }

        public void setIsShowCover(int isShowCover) {
            this.isShowCover = isShowCover;
        }

        public void setIsThumbs(int isThumbs) {
            this.isThumbs = isThumbs;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setPicArray(List<String> picArray) {
            this.picArray = picArray;
        }

        public void setThumbsUpCounts(int thumbsUpCounts) {
            this.thumbsUpCounts = thumbsUpCounts;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnionType(int unionType) {
            this.unionType = unionType;
        }

        public void setUserHeadPortrait(String userHeadPortrait) {
            this.userHeadPortrait = userHeadPortrait;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public void setVideoTime(String videoTime) {
            this.videoTime = videoTime;
        }

        public void setViewTime(String viewTime) {
            this.viewTime = viewTime;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
