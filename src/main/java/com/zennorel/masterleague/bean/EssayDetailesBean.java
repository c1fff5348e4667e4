/*
 * Holds article detail data as plain mutable beans. The outer class keeps a code, a message, a
 * taskOK number, a follow flag and one nested ArticleDetailsBean, which in turn holds a list of
 * TopicListBean entries. Every getter returns the stored field and every setter replaces it, with
 * no validation, copying or derived values. State therefore lives only in the fields, and calls
 * may come in any order. All three classes implement Serializable, so a whole tree can be written
 * with Java serialization as long as each value placed in an Object-typed field is itself
 * serializable.
 */
package com.zennorel.masterleague.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes serialized before the change then fail to deserialize
 * with InvalidClassException.
 */
public class EssayDetailesBean implements Serializable {

    /**
     * Stored as given. An instance that was never set keeps 0, and nothing here checks the value
     * against any set of known codes.
     */
    private int code;
    /**
     * May be null. Nothing here supplies a default text.
     */
    private String message;
    /**
     * Null until setArticleDetails is called. Callers reading article fields must check for null
     * first, or a chain such as getArticleDetails().getTitle() throws NullPointerException.
     */
    private ArticleDetailsBean articleDetails;
    /**
     * An int rather than a boolean, so any value is kept as is. The bean itself gives no meaning
     * to 0 or 1.
     */
    private int taskOK;
    /**
     * A primitive boolean, so an unset value reads as false rather than null and cannot be told
     * apart from an explicit false.
     */
    private boolean isfollow;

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

    public ArticleDetailsBean getArticleDetails() {
        return articleDetails;
    }

    public void setArticleDetails(ArticleDetailsBean articleDetails) {
        this.articleDetails = articleDetails;
    }

    public int getTaskOK() {
        return taskOK;
    }

    public void setTaskOK(int taskOK) {
        this.taskOK = taskOK;
    }

    /**
     * JavaBeans naming turns this is-getter and setIsfollow into a property named isfollow.
     * Renaming either method changes that property name for any reflection-based reader.
     */
    public boolean isIsfollow() {
        return isfollow;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }

    /**
     * A static nested class, so it can be created without an outer instance and serializes without
     * pulling an EssayDetailesBean along. It shares no state with the outer class.
     */
    public static class ArticleDetailsBean implements Serializable {

        private int id;
        private int status;
        /**
         * The Object-typed fields (tagtypeId, usernick, tagclassifyIds, tagclassifyId, tagtypeIds,
         * userHeadPortrait, taskStatus) accept any value, so a reader must check the runtime type
         * before casting. To serialize the bean, whatever they hold must be Serializable, or
         * writeObject throws NotSerializableException.
         */
        private Object tagtypeId;
        private String tagtypeName;
        private int userid;
        private Object usernick;
        private String title;
        private String tagclassifyname;
        private Object tagclassifyIds;
        private String content;
        /**
         * Stored independently of tagclassifyIdList, and nothing ties their sizes. Code that pairs
         * the two by index must check both lengths first.
         */
        private List<String> tagclassifyList;
        /**
         * Elements are boxed Integer values, so a null element throws NullPointerException when
         * unboxed to int, for example in for (int i : list).
         */
        private List<Integer> tagclassifyIdList;
        private Object tagclassifyId;
        private Object tagtypeIds;
        private String coverurl;
        private String eid;
        /**
         * These flags are ints, not booleans. The bean stores any value, such as 2 or -1, and only
         * callers decide which values count as set.
         */
        private int isdelete;
        private int isrecommend;
        private int isCoverTop;
        private int isoriginal;
        /**
         * The counters are plain ints. Incrementing with setThumbsUpCounts(getThumbsUpCounts() +
         * 1) from 2147483647 wraps to -2147483648, and nothing here blocks negative values.
         */
        private int thumbsUpCounts;
        private int commentCounts;
        private int browseCounts;
        private int shareCounts;
        private String articleContent;
        private String remake;
        /**
         * Times are kept as raw strings with no parsing or format check, so any ordering or date
         * arithmetic is left to callers.
         */
        private String checktime;
        private String releasetime;
        private String savetime;
        /**
         * lockpay, userUnlock and userReward are separate ints. The bean never computes one from
         * another, so updating one leaves the others unchanged.
         */
        private int lockpay;
        private int userUnlock;
        private String contentstyle;
        private int userReward;
        private Object userHeadPortrait;
        private String cid;
        private String befrom;
        private int isThumbs;
        private Object taskStatus;
        /**
         * topicList and topicStrList are set separately. Setting one leaves the other unchanged,
         * so the two can differ in size or content.
         */
        private List<TopicListBean> topicList;
        private List<String> topicStrList;
        /**
         * Null until set. Callers iterating it must guard against null rather than expect an empty
         * list.
         */
        private List<String> imgFromHtml;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getTagtypeId() {
            return tagtypeId;
        }

        public void setTagtypeId(Object tagtypeId) {
            this.tagtypeId = tagtypeId;
        }

        public String getTagtypeName() {
            return tagtypeName;
        }

        public void setTagtypeName(String tagtypeName) {
            this.tagtypeName = tagtypeName;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public Object getUsernick() {
            return usernick;
        }

        public void setUsernick(Object usernick) {
            this.usernick = usernick;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTagclassifyname() {
            return tagclassifyname;
        }

        public void setTagclassifyname(String tagclassifyname) {
            this.tagclassifyname = tagclassifyname;
        }

        public Object getTagclassifyIds() {
            return tagclassifyIds;
        }

        public void setTagclassifyIds(Object tagclassifyIds) {
            this.tagclassifyIds = tagclassifyIds;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Like every list getter here, this returns the stored reference, not a copy. Changes made
         * through it show up in this bean and in any other holder of the same list.
         */
        public List<String> getTagclassifyList() {
            return tagclassifyList;
        }

        /**
         * Keeps the caller's list reference, so a later change to that list by the caller is
         * visible here. A null argument is stored as given.
         */
        public void setTagclassifyList(List<String> tagclassifyList) {
            this.tagclassifyList = tagclassifyList;
        }

        public List<Integer> getTagclassifyIdList() {
            return tagclassifyIdList;
        }

        public void setTagclassifyIdList(List<Integer> tagclassifyIdList) {
            this.tagclassifyIdList = tagclassifyIdList;
        }

        public Object getTagclassifyId() {
            return tagclassifyId;
        }

        public void setTagclassifyId(Object tagclassifyId) {
            this.tagclassifyId = tagclassifyId;
        }

        public Object getTagtypeIds() {
            return tagtypeIds;
        }

        public void setTagtypeIds(Object tagtypeIds) {
            this.tagtypeIds = tagtypeIds;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public int getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }

        public int getIsrecommend() {
            return isrecommend;
        }

        public void setIsrecommend(int isrecommend) {
            this.isrecommend = isrecommend;
        }

        public int getIsCoverTop() {
            return isCoverTop;
        }

        public void setIsCoverTop(int isCoverTop) {
            this.isCoverTop = isCoverTop;
        }

        public int getIsoriginal() {
            return isoriginal;
        }

        public void setIsoriginal(int isoriginal) {
            this.isoriginal = isoriginal;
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

        public int getBrowseCounts() {
            return browseCounts;
        }

        public void setBrowseCounts(int browseCounts) {
            this.browseCounts = browseCounts;
        }

        public int getShareCounts() {
            return shareCounts;
        }

        public void setShareCounts(int shareCounts) {
            this.shareCounts = shareCounts;
        }

        public String getArticleContent() {
            return articleContent;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public String getChecktime() {
            return checktime;
        }

        public void setChecktime(String checktime) {
            this.checktime = checktime;
        }

        public String getReleasetime() {
            return releasetime;
        }

        public void setReleasetime(String releasetime) {
            this.releasetime = releasetime;
        }

        public String getSavetime() {
            return savetime;
        }

        public void setSavetime(String savetime) {
            this.savetime = savetime;
        }

        public int getLockpay() {
            return lockpay;
        }

        public void setLockpay(int lockpay) {
            this.lockpay = lockpay;
        }

        public int getUserUnlock() {
            return userUnlock;
        }

        public void setUserUnlock(int userUnlock) {
            this.userUnlock = userUnlock;
        }

        public String getContentstyle() {
            return contentstyle;
        }

        public void setContentstyle(String contentstyle) {
            this.contentstyle = contentstyle;
        }

        public int getUserReward() {
            return userReward;
        }

        public void setUserReward(int userReward) {
            this.userReward = userReward;
        }

        public Object getUserHeadPortrait() {
            return userHeadPortrait;
        }

        public void setUserHeadPortrait(Object userHeadPortrait) {
            this.userHeadPortrait = userHeadPortrait;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getBefrom() {
            return befrom;
        }

        public void setBefrom(String befrom) {
            this.befrom = befrom;
        }

        public int getIsThumbs() {
            return isThumbs;
        }

        public void setIsThumbs(int isThumbs) {
            this.isThumbs = isThumbs;
        }

        public Object getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(Object taskStatus) {
            this.taskStatus = taskStatus;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * article's topics directly.
         */
        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public void setTopicList(List<TopicListBean> topicList) {
            this.topicList = topicList;
        }

        public List<String> getTopicStrList() {
            return topicStrList;
        }

        public void setTopicStrList(List<String> topicStrList) {
            this.topicStrList = topicStrList;
        }

        public List<String> getImgFromHtml() {
            return imgFromHtml;
        }

        public void setImgFromHtml(List<String> imgFromHtml) {
            this.imgFromHtml = imgFromHtml;
        }

        /**
         * A static nested class that is Serializable itself. The enclosing ArticleDetailsBean
         * needs this for its topicList to serialize.
         */
        public static class TopicListBean implements Serializable {
            /**
             * content 话题
             */

            private int id;
            private int aid;
            private String content;
            private int type;
            private int userId;
            private String createTime;
            /**
             * createTime is a String while updateTime is an Object. The two cannot be compared
             * directly without first checking updateTime's runtime type.
             */
            private Object updateTime;
            private int isDelete;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAid() {
                return aid;
            }

            public void setAid(int aid) {
                this.aid = aid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }
        }
    }
}
