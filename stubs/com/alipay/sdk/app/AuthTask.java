// Stand-in for the Alipay SDK's sign-in (AuthTask): no Alipay app runs here, so the user's consent is taken as given
// and the answer is a fresh auth code in the SDK's result form (resultStatus 9000, result with auth_code), which the
// app hands to its server to bind the account.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        answer.put("result", "success=true&result_code=200&auth_code=" + UUID.randomUUID().toString().replace("-", ""));
        return answer;
    }
}
