/*
 * Holds one reply in three levels: code and message at the top, a DataBean with the page list and
 * its total, and ListBean rows, one per master. Unlike the other paged replies here, the total
 * sits inside data rather than beside it, so it is read through getData().getTotal(). Every
 * accessor only stores or returns its field.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /gaoShOu/listAllGsUser: one page of masters; yn is 1 when the user follows one.
 */
public class HomeMasterEssayBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Separate from list.size(): a page of 10 rows can report a total of 48, and nothing keeps
         * the two in step.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean {
            /**
             * An int count with no range check; it defaults to 0.
             */
            private int fsTotal;
            private String headPortrait;
            private int id;
            /**
             * Kept as a String, not a number, so comparing levels compares text, and "10" sorts
             * before "9".
             */
            private String level;
            private String perpro;
            private String usernick;
            /**
             * An int, not a boolean, so any value passes through unchanged; the class comment's
             * rule that 1 means following is not enforced here.
             */
            private int yn;

            public int getFsTotal() {
                return fsTotal;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getId() {
                return id;
            }

            public String getLevel() {
                return level;
            }

            public String getPerpro() {
                return perpro;
            }

            public String getUsernick() {
                return usernick;
            }

            public int getYn() {
                return yn;
            }

            public void setFsTotal(int fsTotal) {
                this.fsTotal = fsTotal;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setPerpro(String perpro) {
                this.perpro = perpro;
            }

            public void setUsernick(String usernick) {
                this.usernick = usernick;
            }

            public void setYn(int yn) {
                this.yn = yn;
            }
        }
    }
}
