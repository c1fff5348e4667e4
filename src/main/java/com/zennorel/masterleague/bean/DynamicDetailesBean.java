/*
 * Holds one reply: code and message at the top and a single nested DataBean with the item's text,
 * links, author and counters. The DataBean reuses CreatDynamicTypeBean for its tag list and keeps
 * pictures and topics as lists of String. Every accessor only stores or returns its field: lists
 * stay the same references passed in, with no copying, and nothing checks that the counters agree
 * with any list.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /dynamic/getDetailByXinxi: one dynamic with its author and counters.
 */
public class DynamicDetailesBean {
    private int code;
    /**
     * Null until setData runs; without it every inner field is unreachable, so check it before
     * use.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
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

    public static class DataBean {
        private String allContentUrl;
        /**
         * commentCounts, shareCounts and thumbsUpCounts are independent ints: none is derived from
         * a list here, and nothing rejects negative values.
         */
        private int commentCounts;
        private String content;
        private String contentOriginUrl;
        /**
         * Shares the CreatDynamicTypeBean element type with DynamicTypeTagBean's list, so the same
         * tag objects can be placed in either reply unchanged.
         */
        private List<CreatDynamicTypeBean> cpTagclassifyList;
        private String headPortrait;
        /**
         * Height and width are Strings, not numbers, so an aspect ratio needs parsing first. For
         * example, width "400" and height "300" give 400/300 ≈ 1.33 only after Integer.parseInt or
         * similar, which throws NumberFormatException on non-numeric text.
         */
        private String height;
        private int id;
        /**
         * isfollow and isThumbs are plain ints read as given; absent values read as 0, and this
         * class sets no rule for other values.
         */
        private int isfollow;
        private int isThumbs;
        /**
         * Null until set; a null list and an empty list are different states for callers.
         */
        private List<String> picArray;
        private int shareCounts;
        private int thumbsUpCounts;
        private String title;
        private List<String> topicStrList;
        /**
         * An int code whose values this class leaves to its callers; it defaults to 0.
         */
        private int type;
        private int userId;
        private String usernick;
        /**
         * Kept as ready text; no parsing or time zone handling happens in this class.
         */
        private String viewEditTime;
        private String width;

        public String getAllContentUrl() {
            return allContentUrl;
        }

        public int getCommentCounts() {
            return commentCounts;
        }

        public String getContent() {
            return content;
        }

        public String getContentOriginUrl() {
            return contentOriginUrl;
        }

        public List<CreatDynamicTypeBean> getCpTagclassifyList() {
            return cpTagclassifyList;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public int getIsThumbs() {
            return isThumbs;
        }

        public List<String> getPicArray() {
            return picArray;
        }

        public int getShareCounts() {
            return shareCounts;
        }

        public int getThumbsUpCounts() {
            return thumbsUpCounts;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTopicStrList() {
            return topicStrList;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getViewEditTime() {
            return viewEditTime;
        }

        public String getWidth() {
            return width;
        }

        public void setAllContentUrl(String allContentUrl) {
            this.allContentUrl = allContentUrl;
        }

        public void setCommentCounts(int commentCounts) {
            this.commentCounts = commentCounts;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentOriginUrl(String contentOriginUrl) {
            this.contentOriginUrl = contentOriginUrl;
        }

        public void setCpTagclassifyList(List<CreatDynamicTypeBean> cpTagclassifyList) {
            this.cpTagclassifyList = cpTagclassifyList;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public void setIsThumbs(int isThumbs) {
            this.isThumbs = isThumbs;
        }

        public void setPicArray(List<String> picArray) {
            this.picArray = picArray;
        }

        public void setShareCounts(int shareCounts) {
            this.shareCounts = shareCounts;
        }

        public void setThumbsUpCounts(int thumbsUpCounts) {
            this.thumbsUpCounts = thumbsUpCounts;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopicStrList(List<String> topicStrList) {
            this.topicStrList = topicStrList;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public void setViewEditTime(String viewEditTime) {
            this.viewEditTime = viewEditTime;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
