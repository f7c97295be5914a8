// Billing stand-in for the WeChat Pay / Alipay SDKs (not served): always answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay's PayTask, reduced to payV2. Its answer is resultStatus "6001" (cancelled, unpaid); "9000" (paid) only when
 * a test has set {@link #hook} and the hook says so.
 */
public class PayTask {

    /** Set only by test code; null by default, and then every payment stays unpaid. */
    public static Hook hook;

    public interface Hook {
        boolean paid(String orderInfo);
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", hook != null && hook.paid(orderInfo) ? "9000" : "6001");
        return result;
    }
}
