package com.zennorel.masterleague.bean;

/**
 * One row of the topic messages; the rows carry no data yet.
 */
public class TopicMessageBean {
}
