/*
 * Holds the details of one live session as a mutable bean: cover, tags, introduction, live type,
 * planned start and end, status, title, topic and owner. Every accessor is a direct field read or
 * write with no checks, so an unset String or list stays null and an unset int stays 0.
 */
package com.zennorel.masterleague.bean.data;

import com.zennorel.masterleague.bean.CreatDynamicTypeBean;

import java.util.List;

public class CreateLiveData {
    private String coverUrl;
    /**
     * Uses the same element type as the dynamic-post bean's tag list, and is stored and returned
     * by reference, not copied.
     */
    private List<CreatDynamicTypeBean> cpTagclassifyList;
    private int id;
    private String introduction;
    private int liveType;
    /**
     * Planned times are plain Strings; nothing here parses them or checks that the start comes
     * before the end.
     */
    private String planEndTime;
    private String planStartTime;
    private int taskStatus;
    private String title;
    /**
     * Topic data stays a raw String; nothing in this class parses it.
     */
    private String topicJSONStr;
    /**
     * userId sits beside id as a separate field, so setting one never changes the other.
     */
    private int userId;

    public String getCoverUrl() {
        return coverUrl;
    }

    public List<CreatDynamicTypeBean> getCpTagclassifyList() {
        return cpTagclassifyList;
    }

    public int getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicJSONStr() {
        return topicJSONStr;
    }

    public int getUserId() {
        return userId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCpTagclassifyList(List<CreatDynamicTypeBean> cpTagclassifyList) {
        this.cpTagclassifyList = cpTagclassifyList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicJSONStr(String topicJSONStr) {
        this.topicJSONStr = topicJSONStr;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
