/*
 * Holds the reply for a new sign-up: a status code, a message and one DataBean with the sign-up
 * id, price, a contact link and the signer's nick, phone and another name. Both classes implement
 * Serializable, so the reply and its data can be written out with Java serialization as one graph.
 */
package com.zennorel.masterleague.bean;

import java.io.Serializable;

/**
 * Reply of /newUserSignup/insertCompeteSignup: the sign-up just made.
 */
public class SignUpSuccessfulBean implements Serializable {
    private int code;
    /**
     * Null until setData runs, and a serialized copy of a bean with no data keeps it null.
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
     * Serializable because it is a field of the outer class. Without it, serializing the outer
     * bean would throw NotSerializableException whenever data is set.
     */
    public static class DataBean implements Serializable {
        private String anotherName;
        private String contacturl;
        private String nick;
        private String phone;
        /**
         * A double, 0.0 until set, so an unset price and a sent 0 look the same.
         */
        private double price;
        /**
         * Text, so compare it with equals rather than ==.
         */
        private String signUpId;

        public String getAnotherName() {
            return anotherName;
        }

        public String getContacturl() {
            return contacturl;
        }

        public String getNick() {
            return nick;
        }

        public String getPhone() {
            return phone;
        }

        public double getPrice() {
            return price;
        }

        public String getSignUpId() {
            return signUpId;
        }

        public void setAnotherName(String anotherName) {
            this.anotherName = anotherName;
        }

        public void setContacturl(String contacturl) {
            this.contacturl = contacturl;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSignUpId(String signUpId) {
            this.signUpId = signUpId;
        }
    }
}
