/*
 * Carries the messages of a live still running: a reply with a code, a message and a list of
 * DataBean entries, each pairing a sender id, a millisecond timestamp and a ContentBean of text
 * and image. It has the playback reply's shape, apart from the sender field and the missing total.
 * Like that reply, it does no checking or copying.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /liveImMessage/queryByLiving: the messages sent so far in a running live.
 */
public class ImageTextLiveMessageDataBean {
    private int code;
    /**
     * There is no total field here, so the list size is the only count. The list is null until
     * set, and getData shares the list rather than copying it.
     */
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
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

    public static class DataBean {
        private ContentBean content;
        /**
         * Kept as a String rather than a number, so ids are compared as text and never parsed.
         */
        private String fromUserId;
        /**
         * The same millisecond long as in the playback reply, so messages from both lists can be
         * ordered by one comparison.
         */
        private long msgTimestamp;

        public ContentBean getContent() {
            return content;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public long getMsgTimestamp() {
            return msgTimestamp;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setMsgTimestamp(long msgTimestamp) {
            this.msgTimestamp = msgTimestamp;
        }

        public static class ContentBean {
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
