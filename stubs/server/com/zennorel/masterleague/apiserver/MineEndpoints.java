package com.zennorel.masterleague.apiserver;

/**
 * The endpoints of issue 20's jobs.
 */
class MineEndpoints {

    static void register(ApiServer server) {
    }
}
