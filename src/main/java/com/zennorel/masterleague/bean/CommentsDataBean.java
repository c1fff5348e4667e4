/*
 * Mutable comment record that can nest: besides its own strings, ints and untyped Object fields,
 * it holds a list of further instances of itself, so a tree of any depth can be built. Each
 * accessor simply stores or returns one field, with no copying, validation or link between fields.
 * Primitive ints read 0 and references read null until set.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * 描述：文章评论列表bean
 */

public class CommentsDataBean {
    private int aid;
    private String context;
    /**
     * count is stored on its own and is never computed from the size of list.
     */
    private int count;
    private String headPortrait;
    private String hfContext;
    private String hfHeadPortrait;
    /**
     * hfInserttime, hfLevel, hfTime and hfUserId are plain Objects, while hfContext,
     * hfHeadPortrait and hfUsernick are Strings; the untyped ones need an instanceof check before
     * any cast.
     */
    private Object hfInserttime;
    private Object hfLevel;
    private Object hfTime;
    private Object hfUserId;
    private String hfUsernick;
    /**
     * id and ids are separate ints with separate accessors; setting one leaves the other
     * unchanged.
     */
    private int id;
    private int ids;
    private String inserttime;
    private int isDelete;
    private String level;
    /**
     * Child entries of this same type; the getter hands back the stored list itself, so edits
     * through it change this bean, and walking it recursively must stop at null or empty lists.
     */
    private List<CommentsDataBean> list;
    /**
     * Declared Object, so it can hold any value and offers no map operations without a cast.
     */
    private Object map;
    /**
     * pageNum and pageSize are Objects rather than ints, so they can be null and must be cast
     * before any arithmetic.
     */
    private Object pageNum;
    private Object pageSize;
    /**
     * parent is a primitive int, so an unset value reads 0, the same as a stored 0.
     */
    private int parent;
    /**
     * replyId is an Object while replyuserid is an int, so the two reply-related fields need
     * different handling.
     */
    private Object replyId;
    private int replyuserid;
    private int secondId;
    /**
     * stu is an int with no limits in its setter; any value, negatives included, is stored as
     * given.
     */
    private int stu;
    private String time;
    private Object title;
    /**
     * Another untyped Object, separate from list; the recursive nesting of this class goes only
     * through list.
     */
    private Object tree;
    private int type;
    private int userid;
    private String usernick;

    public int getAid() {
        return aid;
    }

    public String getContext() {
        return context;
    }

    public int getCount() {
        return count;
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

    public Object getHfInserttime() {
        return hfInserttime;
    }

    public Object getHfLevel() {
        return hfLevel;
    }

    public Object getHfTime() {
        return hfTime;
    }

    public Object getHfUserId() {
        return hfUserId;
    }

    public String getHfUsernick() {
        return hfUsernick;
    }

    public int getId() {
        return id;
    }

    public int getIds() {
        return ids;
    }

    public String getInserttime() {
        return inserttime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getLevel() {
        return level;
    }

    public List<CommentsDataBean> getList() {
        return list;
    }

    public Object getMap() {
        return map;
    }

    public Object getPageNum() {
        return pageNum;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public int getParent() {
        return parent;
    }

    public Object getReplyId() {
        return replyId;
    }

    public int getReplyuserid() {
        return replyuserid;
    }

    public int getSecondId() {
        return secondId;
    }

    public int getStu() {
        return stu;
    }

    public String getTime() {
        return time;
    }

    public Object getTitle() {
        return title;
    }

    public Object getTree() {
        return tree;
    }

    public int getType() {
        return type;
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

    public void setCount(int count) {
        this.count = count;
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

    public void setHfInserttime(Object hfInserttime) {
        this.hfInserttime = hfInserttime;
    }

    public void setHfLevel(Object hfLevel) {
        this.hfLevel = hfLevel;
    }

    public void setHfTime(Object hfTime) {
        this.hfTime = hfTime;
    }

    public void setHfUserId(Object hfUserId) {
        this.hfUserId = hfUserId;
    }

    public void setHfUsernick(String hfUsernick) {
        this.hfUsernick = hfUsernick;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setList(List<CommentsDataBean> list) {
        this.list = list;
    }

    public void setMap(Object map) {
        this.map = map;
    }

    public void setPageNum(Object pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setReplyId(Object replyId) {
        this.replyId = replyId;
    }

    public void setReplyuserid(int replyuserid) {
        this.replyuserid = replyuserid;
    }

    public void setSecondId(int secondId) {
        this.secondId = secondId;
    }

    public void setStu(int stu) {
        this.stu = stu;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setTree(Object tree) {
        this.tree = tree;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsernick(String usernick) {
        this.usernick = usernick;
    }
}
