package com.zennorel.masterleague.bean;

/**
 * One row of the likes received; the rows carry no data yet.
 */
public class LikeMeMessageBean {
}
