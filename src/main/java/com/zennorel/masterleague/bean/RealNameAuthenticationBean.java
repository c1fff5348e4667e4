/*
 * Holds the identity reply: a code and a message beside a CpIdentityAuthentBean with an id, the id
 * card number, the name and a picture address. The identity is kept under its own key rather than
 * data, and nothing in it is validated or derived.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /cpIdentityAuthent/getInfo and /cpIdentityAuthent/updateInfo: the identity the user
 * gave, with no data wrapper.
 */
public class RealNameAuthenticationBean {
    private int code;
    /**
     * Null until set, so callers must check it before reading any identity field.
     */
    private CpIdentityAuthentBean cpIdentityAuthent;
    private String message;

    public int getCode() {
        return code;
    }

    public CpIdentityAuthentBean getCpIdentityAuthent() {
        return cpIdentityAuthent;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCpIdentityAuthent(CpIdentityAuthentBean cpIdentityAuthent) {
        this.cpIdentityAuthent = cpIdentityAuthent;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class CpIdentityAuthentBean {
        private int id;
        /**
         * The card number is kept as a String, so leading zeros survive, and it is not validated
         * here.
         */
        private String idcard;
        private String name;
        /**
         * An image address stored as given, with no check that it points anywhere.
         */
        private String picture;

        public int getId() {
            return id;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
