package com.zennorel.masterleague.apiserver;

/**
 * The endpoints of issue 15's jobs.
 */
class CourseEndpoints {

    static void register(ApiServer server) {
    }
}
