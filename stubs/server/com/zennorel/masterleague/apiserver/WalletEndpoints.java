package com.zennorel.masterleague.apiserver;

/**
 * The endpoints of issue 19's jobs.
 */
class WalletEndpoints {

    static void register(ApiServer server) {
    }
}
