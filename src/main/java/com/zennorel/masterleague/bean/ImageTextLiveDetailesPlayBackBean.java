/*
 * Holds one page of a finished live's messages as plain mutable fields: an outer reply with a
 * status code, a message and the total, and nested DataBean and ContentBean classes for each
 * message's timestamp, text and image. Nothing is computed or checked, and each getter hands back
 * exactly what the matching setter stored.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /liveImMessage/queryLiveImMessage: one page of the messages of an ended live and the
 * total count.
 */
public class ImageTextLiveDetailesPlayBackBean {
    private int code;
    /**
     * Holds only the current page, so its size can be below total. It is null until set, and
     * getData returns this same list object, so changes made through it are seen by every holder.
     */
    private List<DataBean> data;
    private String message;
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

    /**
     * One message of the live: its text and image, and when it was sent (milliseconds).
     */
    public static class DataBean {
        private ContentBean content;
        /**
         * Kept as long because millisecond times such as 1,700,000,000,000 are far above the int
         * limit of 2,147,483,647.
         */
        private long msgTimestamp;

        public ContentBean getContent() {
            return content;
        }

        public long getMsgTimestamp() {
            return msgTimestamp;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setMsgTimestamp(long msgTimestamp) {
            this.msgTimestamp = msgTimestamp;
        }

        public static class ContentBean {
            /**
             * Neither this nor imageUrl is required, and both stay null unless set, so a reader
             * must check each one before showing it.
             */
            private String content;
            private String imageUrl;

            public String getContent() {
                return content;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
