package unnamed;

import android.app.Activity;

import com.garrilix.common.network.HttpClient;

/**
 * Signs the user in with Alipay: the server binds the Alipay account the user authorises, and the listener hears
 * how it went.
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
        });
    }
}
