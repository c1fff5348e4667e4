/*
 * Holds the fields of one dynamic-post record as a plain mutable bean, with one getter and one
 * setter per field and no logic between them. Nothing is validated or converted, so each value
 * comes back exactly as it was stored, and unset fields read as null or 0.
 */
package com.zennorel.masterleague.bean.data;

import com.zennorel.masterleague.bean.CreatDynamicTypeBean;

import java.util.List;

public class CreatDynamicData {
    private String content;
    private String contentOriginUrl;
    /**
     * The list is stored and returned by reference, so changes a caller makes to it after setting
     * it show up here too.
     */
    private List<CreatDynamicTypeBean> cpTagclassifyList;

    private int id;
    private String picture;
    private int taskStatus;
    private String title;
    /**
     * Topic data is kept as one raw String; nothing in this class parses it.
     */
    private String topicJSONStr;
    private int type;

    public String getContent() {
        return content;
    }

    public String getContentOriginUrl() {
        return contentOriginUrl;
    }

    public List<CreatDynamicTypeBean> getCpTagclassifyList() {
        return cpTagclassifyList;
    }

    public int getId() {
        return id;
    }

    public String getPicture() {
        return picture;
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

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentOriginUrl(String contentOriginUrl) {
        this.contentOriginUrl = contentOriginUrl;
    }

    public void setCpTagclassifyList(List<CreatDynamicTypeBean> cpTagclassifyList) {
        this.cpTagclassifyList = cpTagclassifyList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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

    public void setType(int type) {
        this.type = type;
    }
}
