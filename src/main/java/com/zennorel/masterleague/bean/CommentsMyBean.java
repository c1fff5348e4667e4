/*
 * Mutable holder of an int code, a message, an int total and a list of nested DataBean records,
 * each a flat set of ints and strings. Accessors only read or write single fields; total is stored
 * as given and is never computed from the list, so the two may differ. Ints read 0 and references
 * read null until set.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

public class CommentsMyBean {
    /**
     * An int code here, whereas CertificationStatusBean keeps its code as a String; handling
     * written for one does not carry over to the other unchanged.
     */
    private int code;
    private String message;
    private int total;
    /**
     * The getter returns the stored list itself, so changes through it affect the bean; it is null
     * until setData is called.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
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

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Nested record with only private fields and one getter and setter per field; it is not
     * Serializable and, being a static nested class, holds no reference to an outer instance.
     */
    public static class DataBean {
        private int aid;
        /**
         * articleStatus, commentStatus and status are three separate ints; setting one never
         * changes the others.
         */
        private int articleStatus;
        private String articleTitle;
        private int authorId;
        /**
         * beforeCommentStatus and beforeContent sit beside commentStatus and content as
         * independent fields; the bean keeps no history and copies nothing between them.
         */
        private int beforeCommentStatus;
        private String beforeContent;
        private int commentStatus;
        /**
         * commentType, detailType and type are distinct ints with no shared constants or checks,
         * so any int is accepted.
         */
        private int commentType;
        private String commentUserHeadImg;
        private int commentUserId;
        private String commentUserNick;
        private String content;
        /**
         * createTime and time are both Strings with no parsing, so their format and ordering
         * depend entirely on what was stored.
         */
        private String createTime;
        private int detailType;
        private int foreignId;
        private int id;
        /**
         * id and ids are separate fields, and ids is a single int, not a collection.
         */
        private int ids;
        /**
         * isread is an int with a get-prefixed accessor, not a boolean, so a check must compare it
         * against a number.
         */
        private int isread;
        private int parent;
        /**
         * replyId is an int here, unlike the Object-typed replyId in CommentsDataBean, so it reads
         * 0 rather than null when unset.
         */
        private int replyId;
        private int status;
        private String time;
        private int type;
        private int userId;

        public int getAid() {
            return aid;
        }

        public int getArticleStatus() {
            return articleStatus;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public int getAuthorId() {
            return authorId;
        }

        public int getBeforeCommentStatus() {
            return beforeCommentStatus;
        }

        public String getBeforeContent() {
            return beforeContent;
        }

        public int getCommentStatus() {
            return commentStatus;
        }

        public int getCommentType() {
            return commentType;
        }

        public String getCommentUserHeadImg() {
            return commentUserHeadImg;
        }

        public int getCommentUserId() {
            return commentUserId;
        }

        public String getCommentUserNick() {
            return commentUserNick;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDetailType() {
            return detailType;
        }

        public int getForeignId() {
            return foreignId;
        }

        public int getId() {
            return id;
        }

        public int getIds() {
            return ids;
        }

        public int getIsread() {
            return isread;
        }

        public int getParent() {
            return parent;
        }

        public int getReplyId() {
            return replyId;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setArticleStatus(int articleStatus) {
            this.articleStatus = articleStatus;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public void setBeforeCommentStatus(int beforeCommentStatus) {
            this.beforeCommentStatus = beforeCommentStatus;
        }

        public void setBeforeContent(String beforeContent) {
            this.beforeContent = beforeContent;
        }

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public void setCommentUserHeadImg(String commentUserHeadImg) {
            this.commentUserHeadImg = commentUserHeadImg;
        }

        public void setCommentUserId(int commentUserId) {
            this.commentUserId = commentUserId;
        }

        public void setCommentUserNick(String commentUserNick) {
            this.commentUserNick = commentUserNick;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDetailType(int detailType) {
            this.detailType = detailType;
        }

        public void setForeignId(int foreignId) {
            this.foreignId = foreignId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIds(int ids) {
            this.ids = ids;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }

        public void setParent(int parent) {
            this.parent = parent;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
