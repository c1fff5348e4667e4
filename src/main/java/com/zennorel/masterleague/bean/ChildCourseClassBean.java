/*
 * Flat mutable record of strings, ints, several untyped Object fields and one boolean, each
 * reached through a plain getter and setter. No method derives or checks a value, so ints read 0,
 * references null and the boolean false until assigned. The boolean is the only field whose
 * accessors use is/set naming rather than get/set.
 */
package com.zennorel.masterleague.bean;

public class ChildCourseClassBean {
    private String allContentUrl;
    /**
     * Typed as Object, so it accepts any value; callers must check the runtime type with
     * instanceof before casting, or a ClassCastException follows.
     */
    private Object allCoverDetailUrl;
    private int auditView;
    /**
     * Another untyped Object; the same instanceof check applies, and no nested list type is
     * declared for it.
     */
    private Object childCourseClass;
    private String contentOriginUrl;
    private String contentUrl;
    /**
     * The field and its accessors are spelled courseCalssTitle, so code or mappers matching by
     * name must use that exact spelling.
     */
    private String courseCalssTitle;
    private int courseClassId;
    private int courseClassType;
    private int courseId;
    private String coverDetailUrl;
    private String createTime;
    private int id;
    /**
     * isDelete, isFree and isLook are ints, not booleans, with get-prefixed accessors; 0 is both
     * their default and a possible stored value.
     */
    private int isDelete;
    private int isFree;
    private int isLook;
    private int masterId;
    private Object persistId;
    private Object persistStatus;
    /**
     * size is a String while time is an int, so any numeric use of size needs parsing first, which
     * throws NumberFormatException on non-numeric text.
     */
    private String size;
    /**
     * An int with no ordering logic in this class; sorting by it is left to whatever code holds a
     * collection of these beans.
     */
    private int sort;
    private int time;
    /**
     * updateTime is an Object while createTime is a String, so the two timestamps must be read
     * differently.
     */
    private Object updateTime;
    private String videoFramePicture;
    private String viewTime;
    /**
     * The accessors are isSelected() and setSelected(boolean), so bean-style access sees a
     * property named selected while the field is named isSelected; it starts false.
     */
    private boolean isSelected;

    public String getAllContentUrl() {
        return allContentUrl;
    }

    public Object getAllCoverDetailUrl() {
        return allCoverDetailUrl;
    }

    public int getAuditView() {
        return auditView;
    }

    public Object getChildCourseClass() {
        return childCourseClass;
    }

    public String getContentOriginUrl() {
        return contentOriginUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCourseCalssTitle() {
        return courseCalssTitle;
    }

    public int getCourseClassId() {
        return courseClassId;
    }

    public int getCourseClassType() {
        return courseClassType;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCoverDetailUrl() {
        return coverDetailUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getIsLook() {
        return isLook;
    }

    public int getMasterId() {
        return masterId;
    }

    public Object getPersistId() {
        return persistId;
    }

    public Object getPersistStatus() {
        return persistStatus;
    }

    public String getSize() {
        return size;
    }

    public int getSort() {
        return sort;
    }

    public int getTime() {
        return time;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getVideoFramePicture() {
        return videoFramePicture;
    }

    public String getViewTime() {
        return viewTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAllContentUrl(String allContentUrl) {
        this.allContentUrl = allContentUrl;
    }

    public void setAllCoverDetailUrl(Object allCoverDetailUrl) {
        this.allCoverDetailUrl = allCoverDetailUrl;
    }

    public void setAuditView(int auditView) {
        this.auditView = auditView;
    }

    public void setChildCourseClass(Object childCourseClass) {
        this.childCourseClass = childCourseClass;
    }

    public void setContentOriginUrl(String contentOriginUrl) {
        this.contentOriginUrl = contentOriginUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCourseCalssTitle(String courseCalssTitle) {
        this.courseCalssTitle = courseCalssTitle;
    }

    public void setCourseClassId(int courseClassId) {
        this.courseClassId = courseClassId;
    }

    public void setCourseClassType(int courseClassType) {
        this.courseClassType = courseClassType;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCoverDetailUrl(String coverDetailUrl) {
        this.coverDetailUrl = coverDetailUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsLook(int isLook) {
        this.isLook = isLook;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public void setPersistId(Object persistId) {
        this.persistId = persistId;
    }

    public void setPersistStatus(Object persistStatus) {
        this.persistStatus = persistStatus;
    }

    /**
     * Assigns the field without this. because the parameter name selected differs from the field
     * name.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoFramePicture(String videoFramePicture) {
        this.videoFramePicture = videoFramePicture;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }
}
