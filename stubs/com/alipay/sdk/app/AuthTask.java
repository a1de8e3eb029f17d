// Stand-in for the Alipay SDK's sign-in task. Alipay is not bundled and nothing goes over the network: every
// authorisation answers "cancelled by the user" (resultStatus 6001), so the user stays not signed in.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
