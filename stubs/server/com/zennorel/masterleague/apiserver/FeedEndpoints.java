package com.zennorel.masterleague.apiserver;

/**
 * The endpoints of issue 13's jobs.
 */
class FeedEndpoints {

    static void register(ApiServer server) {
    }
}
