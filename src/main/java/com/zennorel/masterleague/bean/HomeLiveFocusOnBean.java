package com.zennorel.masterleague.bean;

/**
 * 首页 直播 关注
 */
public class HomeLiveFocusOnBean {
}
