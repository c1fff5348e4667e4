/*
 * Carries the fields of one essay being created or edited as a mutable bean with a getter and a
 * setter per field. No value is checked or derived, so each getter returns what its setter last
 * stored, or 0 or null if it was never set.
 */
package com.zennorel.masterleague.bean.data;

public class CreateEssayData {
    private String content;
    private String file;
    private int id;
    /**
     * isCoverTop and isoriginal are plain ints, not booleans, so any int value is stored as given.
     */
    private int isCoverTop;
    /**
     * Tag ids are held as a single String rather than a list, so any splitting or joining is left
     * to callers.
     */
    private String tagclassifyIds;
    private int taskStatus;
    private String title;
    private String topicJSONStr;
    private int isoriginal;

    public int getIsoriginal() {
        return isoriginal;
    }

    public void setIsoriginal(int isoriginal) {
        this.isoriginal = isoriginal;
    }

    public String getContent() {
        return content;
    }

    public String getFile() {
        return file;
    }

    public int getId() {
        return id;
    }

    public int getIsCoverTop() {
        return isCoverTop;
    }

    public String getTagclassifyIds() {
        return tagclassifyIds;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCoverTop(int isCoverTop) {
        this.isCoverTop = isCoverTop;
    }

    public void setTagclassifyIds(String tagclassifyIds) {
        this.tagclassifyIds = tagclassifyIds;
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
}
