/*
 * Carries data through public mutable fields with no accessors or checks. Unset strings stay null,
 * flags stay false and numbers stay 0.
 */
package com.zennorel.masterleague.bean;

public class EventBusMsg {

    public String from;
    public String to;
    public String msg;
    /**
     * isRefresh 是否需要刷新
     *
     */
    public boolean isRefresh;

    /**
     * 动态的id
     */
    public int dynamicID;
    /**
     *
     * 评论条数
     */
    public int commentsNum;
    public boolean isShowCreateTypeDialog;

}
