/*
 * Holds the solo contest list reply: a status code, a message and a list of DataBean contests,
 * each with a sign-up count, another name, two picture addresses and an explanation. Only the
 * nested DataBean implements Serializable. Single contests can therefore be serialized, but
 * serializing the whole reply throws NotSerializableException.
 */
package com.zennorel.masterleague.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /newUserSignup/selectCompeteChoice: the solo contests one can sign up for.
 */
public class SignupSelectSoloBean {
    private int code;
    /**
     * Null until setData runs, so check it before iterating.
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

    /**
     * Serializable on its own, so one entry can be written out without the outer reply.
     */
    public static class DataBean implements Serializable {
        /**
         * An int, 0 until set.
         */
        private int alreadysignedupcount;
        private String anotherName;
        /**
         * These lower-case names differ from the bannerPicture form used in the other sign-up
         * beans, and each getter follows its field name as written.
         */
        private String bannerpicture;
        private String detailpicture;
        private String explain;

        public int getAlreadysignedupcount() {
            return alreadysignedupcount;
        }

        public String getAnotherName() {
            return anotherName;
        }

        public String getBannerpicture() {
            return bannerpicture;
        }

        public String getDetailpicture() {
            return detailpicture;
        }

        public String getExplain() {
            return explain;
        }

        public void setAlreadysignedupcount(int alreadysignedupcount) {
            this.alreadysignedupcount = alreadysignedupcount;
        }

        public void setAnotherName(String anotherName) {
            this.anotherName = anotherName;
        }

        public void setBannerpicture(String bannerpicture) {
            this.bannerpicture = bannerpicture;
        }

        public void setDetailpicture(String detailpicture) {
            this.detailpicture = detailpicture;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }
    }
}
