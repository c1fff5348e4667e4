/*
 * Holds the status code, message and a list of DataBean markets as plain fields; the list stays
 * null until setData is called, and getData hands back that same list.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Reply of /newUserSignup/selectMarketInfo: the markets one can trade on.
 */
public class TradingMarketBean {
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
        /**
         * markettype and markettypename are both kept as text, as received, and nothing here
         * checks one against the other.
         */
        private String markettype;
        private String markettypename;

        public String getMarkettype() {
            return markettype;
        }

        public String getMarkettypename() {
            return markettypename;
        }

        public void setMarkettype(String markettype) {
            this.markettype = markettype;
        }

        public void setMarkettypename(String markettypename) {
            this.markettypename = markettypename;
        }
    }
}
