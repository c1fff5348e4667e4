package com.zennorel.masterleague.apiserver;

/**
 * The endpoints of issue 16's jobs.
 */
class LiveEndpoints {

    static void register(ApiServer server) {
    }
}
