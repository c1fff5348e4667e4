package com.zennorel.masterleague.apiserver;

/**
 * The endpoints of issue 21's jobs.
 */
class PublishEndpoints {

    static void register(ApiServer server) {
    }
}
