/*
 * Stand-in for the Alipay SDK's PayTask, a billing service that is not rebuilt: no payment can be
 * made, so pay() answers unpaid, as "user cancelled" (6001), or "order data invalid" (4001) for an
 * empty order. Only a test's own call to setTestResultStatus can make it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the resultStatus the following pay() calls answer for a non-empty order, or
     * null to answer unpaid again.
     */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Blocks like the SDK (callers run it on a worker thread) and answers in the SDK's format
     * "resultStatus={..};memo={..};result={..}".
     */
    public String pay(String orderInfo, boolean showLoading) {
        String status;
        String memo;
        if (TextUtils.isEmpty(orderInfo)) {
            status = "4001";
            memo = "订单参数错误";
        } else if (testResultStatus != null) {
            status = testResultStatus;
            memo = "";
        } else {
            status = "6001";
            memo = "用户中途取消";
        }
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
