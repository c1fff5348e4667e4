/*
 * Models a page of a user's articles on three levels: the outer reply with code and message,
 * ArticleByuseridBean with the page list and the total count, and ListBean for each article's
 * text, images, tags, times and author. The page sits under its own key instead of data, so
 * readers go through getArticleByuserid().getList(). Each class only stores and returns values.
 * Nothing here parses times or HTML, so the image and tag lists arrive ready-made or null.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /article/getArticleByUserId: one page of a user's articles under the key
 * articleByuserid.
 */
public class MySendAlresdySendEssayBean {
    /**
     * Null until set, so both getArticleByuserid() and its getList() must be null-checked before
     * walking the articles.
     */
    private ArticleByuseridBean articleByuserid;
    private int code;
    private String message;

    public ArticleByuseridBean getArticleByuserid() {
        return articleByuserid;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setArticleByuserid(ArticleByuseridBean articleByuserid) {
        this.articleByuserid = articleByuserid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ArticleByuseridBean {
        private List<ListBean> list;
        /**
         * Counts all of the user's articles, so it can exceed list.size(); a total of 25 with
         * 10-item pages means three pages, the last holding 5.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean {
            /**
             * Holds the article body as one String, and imgFromHtml is a separate list, so this
             * text is not scanned for images here.
             */
            private String articleContent;
            private int commentCounts;
            private int id;
            /**
             * Image addresses as sent. The list is null when not set, and the getter returns the
             * stored list itself.
             */
            private List<String> imgFromHtml;
            /**
             * The release and save times are both strings that are never parsed, so ordering by
             * them depends on their text format.
             */
            private String releasetime;
            private String remake;
            private String savetime;
            /**
             * Tag names kept as plain strings, with no duplicates removed and no order imposed.
             */
            private List<String> tagclassifyList;
            private String title;
            private String userHeadPortrait;
            /**
             * An int here, while ImageTextLiveMessageDataBean carries its sender id as a String,
             * so the two must be converted before comparing.
             */
            private int userid;
            private String usernick;

            public String getArticleContent() {
                return articleContent;
            }

            public int getCommentCounts() {
                return commentCounts;
            }

            public int getId() {
                return id;
            }

            public List<String> getImgFromHtml() {
                return imgFromHtml;
            }

            public String getReleasetime() {
                return releasetime;
            }

            public String getRemake() {
                return remake;
            }

            public String getSavetime() {
                return savetime;
            }

            public List<String> getTagclassifyList() {
                return tagclassifyList;
            }

            public String getTitle() {
                return title;
            }

            public String getUserHeadPortrait() {
                return userHeadPortrait;
            }

            public int getUserid() {
                return userid;
            }

            public String getUsernick() {
                return usernick;
            }

            public void setArticleContent(String articleContent) {
                this.articleContent = articleContent;
            }

            public void setCommentCounts(int commentCounts) {
                this.commentCounts = commentCounts;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgFromHtml(List<String> imgFromHtml) {
                this.imgFromHtml = imgFromHtml;
            }

            public void setReleasetime(String releasetime) {
                this.releasetime = releasetime;
            }

            public void setRemake(String remake) {
                this.remake = remake;
            }

            public void setSavetime(String savetime) {
                this.savetime = savetime;
            }

            public void setTagclassifyList(List<String> tagclassifyList) {
                this.tagclassifyList = tagclassifyList;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUserHeadPortrait(String userHeadPortrait) {
                this.userHeadPortrait = userHeadPortrait;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public void setUsernick(String usernick) {
                this.usernick = usernick;
            }
        }
    }
}
