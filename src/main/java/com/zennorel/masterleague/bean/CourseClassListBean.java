/*
 * Holds one entry of a course-class list as plain mutable state: each private field has a getter
 * that returns it and a setter that overwrites it, with no validation, copying or derived values.
 * Entries can nest through childCourseClass, a list of ChildCourseClassBean, and
 * CourseDeatilesBean.DataBean keeps a list of these beans in courseClassList.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

public class CourseClassListBean {

    /**
     * Object-typed fields such as this one take any reference, for example a String or an Integer,
     * and stay null until set; a reader must check the runtime type before casting.
     */
    private Object persistId;
    private Object persistStatus;
    /**
     * int fields default to 0 when never set, so an unset value cannot be told apart from a stored
     * 0; setters take any int with no range check.
     */
    private int id;
    private int courseId;
    private int masterId;
    /**
     * A String here, but CourseDeatilesBean.DataBean.CourseClassBean declares the same name as
     * Object, so copying between the two needs a type check.
     */
    private String courseCalssTitle;
    private int isLook;
    private int sort;
    private Object contentUrl;
    private Object contentOriginUrl;
    private String videoFramePicture;
    private Object coverDetailUrl;
    private String allContentUrl;
    private Object allCoverDetailUrl;
    /**
     * time is Object here but int in CourseClassBean, so an unset value reads as null here and as
     * 0 there.
     */
    private Object time;
    private Object viewTime;
    private int courseClassType;
    /**
     * courseClassId is an int here, defaulting to 0, while CourseClassBean holds it as Object,
     * defaulting to null.
     */
    private int courseClassId;
    private String size;
    private int isFree;
    private String createTime;
    /**
     * updateTime is Object here but String in CourseClassBean and DataBean.
     */
    private Object updateTime;
    private int isDelete;
    private int auditView;
    /**
     * Null until setChildCourseClass runs; getChildCourseClass hands back this same list, so
     * changes a caller makes through it show up in the bean.
     */
    private List<ChildCourseClassBean> childCourseClass;

    public Object getPersistId() {
        return persistId;
    }

    public void setPersistId(Object persistId) {
        this.persistId = persistId;
    }

    public Object getPersistStatus() {
        return persistStatus;
    }

    public void setPersistStatus(Object persistStatus) {
        this.persistStatus = persistStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public String getCourseCalssTitle() {
        return courseCalssTitle;
    }

    public void setCourseCalssTitle(String courseCalssTitle) {
        this.courseCalssTitle = courseCalssTitle;
    }

    public int getIsLook() {
        return isLook;
    }

    public void setIsLook(int isLook) {
        this.isLook = isLook;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Object getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(Object contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Object getContentOriginUrl() {
        return contentOriginUrl;
    }

    public void setContentOriginUrl(Object contentOriginUrl) {
        this.contentOriginUrl = contentOriginUrl;
    }

    public String getVideoFramePicture() {
        return videoFramePicture;
    }

    public void setVideoFramePicture(String videoFramePicture) {
        this.videoFramePicture = videoFramePicture;
    }

    public Object getCoverDetailUrl() {
        return coverDetailUrl;
    }

    public void setCoverDetailUrl(Object coverDetailUrl) {
        this.coverDetailUrl = coverDetailUrl;
    }

    public String getAllContentUrl() {
        return allContentUrl;
    }

    public void setAllContentUrl(String allContentUrl) {
        this.allContentUrl = allContentUrl;
    }

    public Object getAllCoverDetailUrl() {
        return allCoverDetailUrl;
    }

    public void setAllCoverDetailUrl(Object allCoverDetailUrl) {
        this.allCoverDetailUrl = allCoverDetailUrl;
    }

    public Object getTime() {
        return time;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public Object getViewTime() {
        return viewTime;
    }

    public void setViewTime(Object viewTime) {
        this.viewTime = viewTime;
    }

    public int getCourseClassType() {
        return courseClassType;
    }

    public void setCourseClassType(int courseClassType) {
        this.courseClassType = courseClassType;
    }

    public int getCourseClassId() {
        return courseClassId;
    }

    public void setCourseClassId(int courseClassId) {
        this.courseClassId = courseClassId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getAuditView() {
        return auditView;
    }

    public void setAuditView(int auditView) {
        this.auditView = auditView;
    }

    public List<ChildCourseClassBean> getChildCourseClass() {
        return childCourseClass;
    }

    /**
     * Keeps the caller's list reference without copying, so the caller and this bean share one
     * list; passing null clears it.
     */
    public void setChildCourseClass(List<ChildCourseClassBean> childCourseClass) {
        this.childCourseClass = childCourseClass;
    }
}
