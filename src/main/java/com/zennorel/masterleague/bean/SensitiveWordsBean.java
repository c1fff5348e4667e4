/*
 * Holds a status code, a message and a list of DataBean words, each one a plain name string.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /CpSensitiveWord/listCpSensitiveWord: the words an article may not contain.
 */
public class SensitiveWordsBean {
    private int code;
    /**
     * Null until setData runs. A null list and an empty list are separate cases for the reader.
     */
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * Stored as given; no trimming or case change happens here.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
