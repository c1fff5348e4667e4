/*
 * Holds the Alipay payment reply: a status code, a message and data, the order string as one plain
 * String rather than a nested object.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /pay/aLiyPay: the signed Alipay order string.
 */
public class AliPayBean {
    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
