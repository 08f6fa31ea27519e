package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.app.AuthTask;
import com.garrilix.common.network.HttpClient;

import java.util.Map;

/**
 * Signs the user in with Alipay: Alipay's auth (off the main thread, as its SDK asks) hands over an auth code, the
 * server binds the Alipay account with it, and the listener hears how it went.
 */
public class DailyRewardManager {
    private final Activity activity;
    private final OnRewardListener listener;
    private final HttpClient client = new HttpClient();

    public DailyRewardManager(Activity activity, OnRewardListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loginAlipay() {
        new Thread(() -> {
            Map<String, String> answer = new AuthTask(activity).authV2("scope=auth_user", true);
            String code = "9000".equals(answer.get("resultStatus")) ? Uri.parse("?" + answer.get("result")).getQueryParameter("auth_code") : null;
            activity.runOnUiThread(() -> bind(code));
        }).start();
    }

    private void bind(String authCode) {
        client.post("wallet/bindAlipay", Object.class, new HttpClient.ResponseListener<Object>() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                if (!activity.isFinishing()) {
                    listener.onAlipayLoginSuccess();
                }
            }

            @Override
            public void onFailure(boolean isNetworkError, int code, String msg) {
                if (!activity.isFinishing()) {
                    listener.onAlipayLoginFailed(msg);
                }
            }
        }, "auth_code", authCode);
    }
}
