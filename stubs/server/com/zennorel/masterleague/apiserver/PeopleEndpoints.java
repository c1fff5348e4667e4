package com.zennorel.masterleague.apiserver;

/**
 * The endpoints of issue 17's jobs.
 */
class PeopleEndpoints {

    static void register(ApiServer server) {
    }
}
