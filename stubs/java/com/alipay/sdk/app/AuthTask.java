// Stand-in for the Alipay SDK: Alipay's sign-in can't be had. authV2 answers at once as a finished
// sign-in does (resultStatus "9000", result "success=true&result_code=200&auth_code=...&user_id=..."):
// a fresh one-time auth code, which the app's server exchanges, and this device's user id (made
// once per process).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    private static final String DEVICE_USER_ID = UUID.randomUUID().toString().replace("-", "");

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code="
                + UUID.randomUUID().toString().replace("-", "") + "&user_id=" + DEVICE_USER_ID);
        result.put("memo", "");
        return result;
    }
}
