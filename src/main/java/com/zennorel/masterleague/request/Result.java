/*
 * Holds balance, code, msg and server_time with a plain getter and setter each and no validation,
 * so any value, including null, is stored as given.
 */
package com.zennorel.masterleague.request;

public class Result {

    private String balance;
    /**
     * An unset code reads as 0 and an unset String field as null.
     */
    private int code;
    private String msg;
    private String server_time;

    public String getBalance() {
        return balance;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }
}
