/*
 * Holds one paged response in three nested layers: an outer object with code, message and a
 * DataBean. The DataBean has page counters, flags and a list of ListBean rows. Each ListBean holds
 * one item's text, counters, author and tag fields. All three classes implement Serializable, so a
 * whole response graph can go through Java serialization. That works only while every list and
 * Object-typed field holds a serializable value, or writing throws NotSerializableException.
 * Compared with HomeEssayFocusOnBean, several fields have concrete types here: page numbers are
 * Integers, cid, eid and the tag names are Strings, and taskStatus is an int. Values enter only
 * through setters, with no checks and no derived fields.
 */
package com.zennorel.masterleague.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 精选 实体类
 */
public class HomeEssaySelectBean implements Serializable {

    /**
     * Stored unchecked; reads 0 until setCode runs.
     */
    private int code;
    /**
     * Null until setData runs. Callers must check it before reading counters or the list.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it alter this response.
     */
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


    /**
     * Serializable like its outer class, so it is written along with the response. Its lists
     * serialize through their runtime class, so a list implementation that is not serializable
     * breaks the write.
     */
    public static class DataBean implements Serializable {
        /**
         * Each counter and flag is stored independently. For example, after setPageNum(1),
         * isIsFirstPage still returns false until setIsFirstPage(true) is called.
         */
        private int endRow;
        private int firstPage;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private int lastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * Elements are Integer objects and may be null. Unboxing a null element to int throws
         * NullPointerException.
         */
        private List<Integer> navigatepageNums;
        /**
         * Null until setList runs; order follows the supplied list.
         */
        private List<ListBean> list;

        public int getEndRow() {
            return endRow;
        }

        public int getFirstPage() {
            return firstPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list, not a copy.
         */
        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        /**
         * Returns the live list, so removing items through it changes this bean's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setFirstPage(int firstPage) {
            this.firstPage = firstPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Keeps the caller's reference, so the caller's later edits show through the getter.
         */
        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Field isFirstPage gets the accessor name isIsFirstPage, with the same pattern for
         * isLastPage.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        /**
         * Returns only the stored flag. With pageNum 5 and pages 5 it is true if set true, since
         * nothing compares the counters.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        /**
         * Serializable, so every row in DataBean's list can be written. Its Object-typed fields
         * (befrom, remake, tagclassifyId, tagtypeId, tagtypeList, userReward, userUnlock) must
         * hold serializable values at that time.
         */
        public static class ListBean implements Serializable {

            private String articleContent;
            private Object befrom;
            private int browseCounts;
            private String checktime;
            /**
             * cid and eid are Strings here, unlike Object in HomeEssayFocusOnBean, so they can be
             * read without a cast.
             */
            private String cid;
            private int commentCounts;
            private String content;
            private String contentstyle;
            private String coverurl;
            private String eid;
            private int id;
            /**
             * Flag-like fields are ints that accept any value. No meaning is assigned to them in
             * this class.
             */
            private int isdelete;
            private int isoriginal;
            private int isrecommend;
            private int lockpay;
            /**
             * Time fields are raw strings that are never parsed here.
             */
            private String releasetime;
            private Object remake;
            private String savetime;
            private int status;
            private Object tagclassifyId;
            /**
             * Typed String here, while tagclassifyId and tagtypeId remain Object and need a type
             * check before casting.
             */
            private String tagclassifyname;
            private Object tagtypeId;
            private Object tagtypeList;
            private String tagtypeName;
            /**
             * A primitive int, so it reads 0 when never set and cannot be null, unlike the Object
             * field of the same name in HomeEssayFocusOnBean.
             */
            private int taskStatus;
            private String title;
            private String userHeadPortrait;
            private Object userReward;
            private Object userUnlock;
            private int userid;
            private String usernick;
            /**
             * Holds only what its setter received. Nothing here derives it from content or
             * articleContent.
             */
            private List<String> imgFromHtml;
            /**
             * Independent of tagclassifyname and tagclassifyId. No code keeps them in step.
             */
            private List<String> tagclassifyList;

            public String getArticleContent() {
                return articleContent;
            }

            public Object getBefrom() {
                return befrom;
            }

            public int getBrowseCounts() {
                return browseCounts;
            }

            public String getChecktime() {
                return checktime;
            }

            public String getCid() {
                return cid;
            }

            public int getCommentCounts() {
                return commentCounts;
            }

            public String getContent() {
                return content;
            }

            public String getContentstyle() {
                return contentstyle;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public String getEid() {
                return eid;
            }

            public int getId() {
                return id;
            }

            public int getIsdelete() {
                return isdelete;
            }

            public int getIsoriginal() {
                return isoriginal;
            }

            public int getIsrecommend() {
                return isrecommend;
            }

            public int getLockpay() {
                return lockpay;
            }

            public String getReleasetime() {
                return releasetime;
            }

            public Object getRemake() {
                return remake;
            }

            public String getSavetime() {
                return savetime;
            }

            public int getStatus() {
                return status;
            }

            public Object getTagclassifyId() {
                return tagclassifyId;
            }

            public String getTagclassifyname() {
                return tagclassifyname;
            }

            public Object getTagtypeId() {
                return tagtypeId;
            }

            public Object getTagtypeList() {
                return tagtypeList;
            }

            public String getTagtypeName() {
                return tagtypeName;
            }

            /**
             * Returns 0 both when the value was never set and when it was set to 0.
             */
            public int getTaskStatus() {
                return taskStatus;
            }

            public String getTitle() {
                return title;
            }

            public String getUserHeadPortrait() {
                return userHeadPortrait;
            }

            public Object getUserReward() {
                return userReward;
            }

            public Object getUserUnlock() {
                return userUnlock;
            }

            public int getUserid() {
                return userid;
            }

            public String getUsernick() {
                return usernick;
            }

            /**
             * Returns the live list, or null if never set.
             */
            public List<String> getImgFromHtml() {
                return imgFromHtml;
            }

            public List<String> getTagclassifyList() {
                return tagclassifyList;
            }

            public void setArticleContent(String articleContent) {
                this.articleContent = articleContent;
            }

            public void setBefrom(Object befrom) {
                this.befrom = befrom;
            }

            public void setBrowseCounts(int browseCounts) {
                this.browseCounts = browseCounts;
            }

            public void setChecktime(String checktime) {
                this.checktime = checktime;
            }

            /**
             * Stores the String as passed. Null is accepted and clears the field.
             */
            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setCommentCounts(int commentCounts) {
                this.commentCounts = commentCounts;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setContentstyle(String contentstyle) {
                this.contentstyle = contentstyle;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsdelete(int isdelete) {
                this.isdelete = isdelete;
            }

            public void setIsoriginal(int isoriginal) {
                this.isoriginal = isoriginal;
            }

            public void setIsrecommend(int isrecommend) {
                this.isrecommend = isrecommend;
            }

            public void setLockpay(int lockpay) {
                this.lockpay = lockpay;
            }

            public void setReleasetime(String releasetime) {
                this.releasetime = releasetime;
            }

            public void setRemake(Object remake) {
                this.remake = remake;
            }

            public void setSavetime(String savetime) {
                this.savetime = savetime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTagclassifyId(Object tagclassifyId) {
                this.tagclassifyId = tagclassifyId;
            }

            public void setTagclassifyname(String tagclassifyname) {
                this.tagclassifyname = tagclassifyname;
            }

            public void setTagtypeId(Object tagtypeId) {
                this.tagtypeId = tagtypeId;
            }

            public void setTagtypeList(Object tagtypeList) {
                this.tagtypeList = tagtypeList;
            }

            public void setTagtypeName(String tagtypeName) {
                this.tagtypeName = tagtypeName;
            }

            /**
             * Any int is stored. There is no null state for this field.
             */
            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUserHeadPortrait(String userHeadPortrait) {
                this.userHeadPortrait = userHeadPortrait;
            }

            public void setUserReward(Object userReward) {
                this.userReward = userReward;
            }

            public void setUserUnlock(Object userUnlock) {
                this.userUnlock = userUnlock;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public void setUsernick(String usernick) {
                this.usernick = usernick;
            }

            /**
             * Keeps the caller's list reference without copying.
             */
            public void setImgFromHtml(List<String> imgFromHtml) {
                this.imgFromHtml = imgFromHtml;
            }

            /**
             * Stores the reference as given; null is accepted.
             */
            public void setTagclassifyList(List<String> tagclassifyList) {
                this.tagclassifyList = tagclassifyList;
            }
        }
    }
}
