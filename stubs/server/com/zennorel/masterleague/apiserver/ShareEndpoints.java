package com.zennorel.masterleague.apiserver;

/**
 * The endpoints of issue 22's jobs.
 */
class ShareEndpoints {

    static void register(ApiServer server) {
    }
}
