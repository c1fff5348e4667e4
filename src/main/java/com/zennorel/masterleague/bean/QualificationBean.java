/*
 * Lists the qualifications a master can state: a code and a message beside a list of
 * CpQualificationsBean pairs, each a numeric id and a name, with no nested data object.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /cpQualifications/getInfoList: the qualifications a master can state, with no data
 * wrapper.
 */
public class QualificationBean {
    private int code;
    /**
     * Sits where other replies put data. It is null until set, and the getter returns the same
     * list object.
     */
    private List<CpQualificationsBean> cpQualifications;
    private String message;

    public int getCode() {
        return code;
    }

    public List<CpQualificationsBean> getCpQualifications() {
        return cpQualifications;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCpQualifications(List<CpQualificationsBean> cpQualifications) {
        this.cpQualifications = cpQualifications;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class CpQualificationsBean {
        /**
         * The numeric id identifies a choice, while qname is only a label, so two entries may
         * share a name without conflict here.
         */
        private int id;
        private String qname;

        public int getId() {
            return id;
        }

        public String getQname() {
            return qname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQname(String qname) {
            this.qname = qname;
        }
    }
}
