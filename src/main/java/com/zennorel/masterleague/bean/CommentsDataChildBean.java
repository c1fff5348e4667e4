/*
 * Mutable comment record that nests through its own field named map, which holds a List of the
 * same class rather than a Map. Every getter and setter touches exactly one field, with no checks
 * or derived values, so strings start null and ints start 0.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * 描述：文章回复评论list子bean
 */

public class CommentsDataChildBean {
    private int aid;
    private String context;
    private String headPortrait;
    private String hfContext;
    private String hfHeadPortrait;
    /**
     * Unlike the matching fields in CommentsDataBean, hfInserttime, hfLevel and hfTime are Strings
     * and hfUserId is an int, so values cannot move between the two classes without conversion.
     */
    private String hfInserttime;
    private String hfLevel;
    private String hfTime;
    /**
     * As a primitive, hfUserId reads 0 when never set, with no way to tell that from a stored 0.
     */
    private int hfUserId;
    private String hfUsernick;
    private int id;
    /**
     * inserttime and time are separate Strings, neither parsed nor checked for format.
     */
    private String inserttime;
    private String level;
    /**
     * The getter returns this exact list, so edits through it change the bean; recursion over
     * children must stop at null, which is the value until setMap is called.
     */
    private List<CommentsDataChildBean> map;
    /**
     * parent and replyuserid are plain ints; the class does not check that they refer to any
     * instance in the tree.
     */
    private int parent;
    private int replyuserid;
    /**
     * stu accepts any int without range checks.
     */
    private int stu;
    private String time;
    private int userid;
    private String usernick;

    public int getAid() {
        return aid;
    }

    public String getContext() {
        return context;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getHfContext() {
        return hfContext;
    }

    public String getHfHeadPortrait() {
        return hfHeadPortrait;
    }

    public String getHfInserttime() {
        return hfInserttime;
    }

    public String getHfLevel() {
        return hfLevel;
    }

    public String getHfTime() {
        return hfTime;
    }

    public int getHfUserId() {
        return hfUserId;
    }

    public String getHfUsernick() {
        return hfUsernick;
    }

    public int getId() {
        return id;
    }

    public String getInserttime() {
        return inserttime;
    }

    public String getLevel() {
        return level;
    }

    public List<CommentsDataChildBean> getMap() {
        return map;
    }

    public int getParent() {
        return parent;
    }

    public int getReplyuserid() {
        return replyuserid;
    }

    public int getStu() {
        return stu;
    }

    public String getTime() {
        return time;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsernick() {
        return usernick;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setHfContext(String hfContext) {
        this.hfContext = hfContext;
    }

    public void setHfHeadPortrait(String hfHeadPortrait) {
        this.hfHeadPortrait = hfHeadPortrait;
    }

    public void setHfInserttime(String hfInserttime) {
        this.hfInserttime = hfInserttime;
    }

    public void setHfLevel(String hfLevel) {
        this.hfLevel = hfLevel;
    }

    public void setHfTime(String hfTime) {
        this.hfTime = hfTime;
    }

    public void setHfUserId(int hfUserId) {
        this.hfUserId = hfUserId;
    }

    public void setHfUsernick(String hfUsernick) {
        this.hfUsernick = hfUsernick;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMap(List<CommentsDataChildBean> map) {
        this.map = map;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setReplyuserid(int replyuserid) {
        this.replyuserid = replyuserid;
    }

    public void setStu(int stu) {
        this.stu = stu;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsernick(String usernick) {
        this.usernick = usernick;
    }
}
