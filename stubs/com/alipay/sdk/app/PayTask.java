// Stand-in for the Alipay SDK (com.alipay.sdk, not on any registry we reach), which needs the Alipay
// app or its web cashier: neither is here. Every payment ends as if the user cancelled it
// (resultStatus "6001"), so nothing is ever paid through it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {
    /** Every order string the app handed to "Alipay", for a test to read. */
    public static final List<String> ORDERS = Collections.synchronizedList(new ArrayList<>());

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once with the fixed result and ignores showLoading; the SDK's payV2 blocks its
     * thread until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        ORDERS.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "payment cancelled");
        result.put("result", "");
        return result;
    }
}
