/*
 * Holds the share reply: a status code, a message and one DataBean with an id, a title, content
 * and two address strings. Getters return the stored values unchanged.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of the share data requests: what a shared link shows.
 */
public class ShareEssayBean {
    private int code;
    /**
     * Null until setData runs, so check it before reading any nested field.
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
        /**
         * This field and url are plain strings; no address check or parsing is done.
         */
        private String allcoverUrl;
        private String content;
        /**
         * An int, 0 until set, so an unset id cannot be told from a sent 0.
         */
        private int id;
        private String title;
        private String url;

        public String getAllcoverUrl() {
            return allcoverUrl;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setAllcoverUrl(String allcoverUrl) {
            this.allcoverUrl = allcoverUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
