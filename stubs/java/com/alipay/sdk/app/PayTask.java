// Stand-in for the Alipay SDK: Alipay's cashier can't be had. payV2 answers at once with the result
// map the SDK gives (resultStatus, result, memo): unpaid ("6001", left by the user) unless a test
// has called answerPaymentsAsPaid(true), then paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paymentsPaid;

    /** For tests only: makes later payments answer paid. */
    public static void answerPaymentsAsPaid(boolean paid) {
        paymentsPaid = paid;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", paymentsPaid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paymentsPaid ? "" : "unpaid");
        return result;
    }
}
