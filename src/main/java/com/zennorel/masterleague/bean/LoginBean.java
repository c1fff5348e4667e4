/*
 * Holds a flat set of values as plain mutable state: an int code and an int userid that read 0
 * until set, and six Strings (message, usernick, token, imToken, headPortrait, phone) that read
 * null until set. Each getter returns its field as stored and each setter overwrites it, with no
 * validation or copying.
 */
package com.zennorel.masterleague.bean;

public class LoginBean {

    private int code;
    private String message;
    /**
     * userid is a primitive int, so an unset value reads as 0. Its spelling differs from the
     * userId fields elsewhere in this package.
     */
    private int userid;
    private String usernick;
    private String token;
    private String imToken;
    private String headPortrait;
    private String phone;

    public int getCode() {
        return code;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getImToken() {
        return imToken;
    }

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsernick() {
        return usernick;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsernick(String usernick) {
        this.usernick = usernick;
    }
}
