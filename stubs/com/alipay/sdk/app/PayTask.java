// Stand-in for the Alipay SDK's pay task. Alipay is not bundled and nothing goes over the network: every payment
// answers "cancelled by the user" (resultStatus 6001), so nothing is paid. Only a test may set paid to true.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
