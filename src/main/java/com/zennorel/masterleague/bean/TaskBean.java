/*
 * Holds the status code, message and a list of DataBean tasks as plain fields, each getter
 * returning exactly what its setter stored. The list is null until set, and no field is checked or
 * copied.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /task/selectTaskList: the tasks that earn points and whether each is done.
 */
public class TaskBean {
    private int code;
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
        private String appPictureUrl;
        /**
         * A primitive boolean, so a task whose done flag was never set reads as false, that is,
         * not done.
         */
        private boolean taskIsOver;
        private String taskname;
        private String taskPerpro;
        private String taskTitle;
        /**
         * tasktype is an int while taskname, taskPerpro and taskTitle are text; an unset tasktype
         * reads 0, the same as a real type 0, so 0 alone can't show that the type was set.
         */
        private int tasktype;

        public String getAppPictureUrl() {
            return appPictureUrl;
        }

        /**
         * Named isTaskIsOver, following the bean getter style for the boolean field taskIsOver.
         */
        public boolean isTaskIsOver() {
            return taskIsOver;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getTaskPerpro() {
            return taskPerpro;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public int getTasktype() {
            return tasktype;
        }

        public void setAppPictureUrl(String appPictureUrl) {
            this.appPictureUrl = appPictureUrl;
        }

        public void setTaskIsOver(boolean taskIsOver) {
            this.taskIsOver = taskIsOver;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        public void setTaskPerpro(String taskPerpro) {
            this.taskPerpro = taskPerpro;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public void setTasktype(int tasktype) {
            this.tasktype = tasktype;
        }
    }
}
