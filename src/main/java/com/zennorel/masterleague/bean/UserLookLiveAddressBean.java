/*
 * Holds the status code, message and a single DataBean, not a list, as plain fields; data stays
 * null until setData is called.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /broadcast/viewBroadcast: the file name and play address of a live.
 */
public class UserLookLiveAddressBean {
    private int code;
    /**
     * Null on a reply whose data was never set, so check getData() before reading its fields.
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

    /**
     * fname and rtmpPlayURL are both kept as text, as received; the address is not parsed or
     * checked here.
     */
    public static class DataBean {
        private String fname;
        private String rtmpPlayURL;

        public String getFname() {
            return fname;
        }

        public String getRtmpPlayURL() {
            return rtmpPlayURL;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public void setRtmpPlayURL(String rtmpPlayURL) {
            this.rtmpPlayURL = rtmpPlayURL;
        }
    }
}
