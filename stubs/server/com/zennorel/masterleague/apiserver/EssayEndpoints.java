package com.zennorel.masterleague.apiserver;

/**
 * The endpoints of issue 14's jobs.
 */
class EssayEndpoints {

    static void register(ApiServer server) {
    }
}
