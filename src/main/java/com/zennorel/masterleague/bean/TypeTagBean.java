/*
 * Holds the status code, message and a list of CreatDynamicTypeBean rows as plain fields, each
 * getter returning what its setter stored.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /article/listCpTagClassify: the tag classes to choose from.
 */
public class TypeTagBean {
    private int code;
    /**
     * Each row reuses CreatDynamicTypeBean instead of a nested type; the list is null until
     * setData is called.
     */
    private List<CreatDynamicTypeBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<CreatDynamicTypeBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<CreatDynamicTypeBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
