package com.zennorel.masterleague.apiserver;

/**
 * The endpoints of issue 18's jobs.
 */
class SignUpEndpoints {

    static void register(ApiServer server) {
    }
}
