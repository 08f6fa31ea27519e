/*
 * Requests "app/config" with the stored uid, the channel and the version name. A non-null reply
 * may replace the stored uid, is parsed whole into a config bean and is published to both
 * AppConfig.config and the static field. The listener hears onSuccess only after all of these
 * steps, and onFail for a null reply or a failed request.
 */
package unnamed;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.HttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Loads the server config at the splash: the reply gives the user's uid and the switches the app
 * reads later, which are kept in {@link AppConfig} and, for the home page choice, in
 * KEY_TO_MAIN_ACTIVITY.
 */
public class AppConfigLoader {
    /**
     * Holds whatever AppConfig.config was when this class loaded, and follows later configs only
     * because loadConfig reassigns it.
     */
    public static AppConfigBean appConfigBean = AppConfig.config;

    private final WechatBindListener listener;
    private final HttpClient client = new HttpClient();

    public AppConfigLoader(WechatBindListener listener) {
        this.listener = listener;
    }

    public void loadConfig() {
        client.post("app/config", JsonObject.class, new HttpClient.ResponseListener<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data, int code, String msg) {
                if (data == null) {
                    listener.onFail(code, msg);
                    return;
                }
                // A missing or JSON-null uid leaves the stored uid as it was; getAsString would
                // throw on a JsonNull.
                if (data.has("uid") && !data.get("uid").isJsonNull()) {
                    UserIdManager.getInstance().setUid(data.get("uid").getAsString());
                }
                AppConfigBean bean = new Gson().fromJson(data, AppConfigBean.class);
                AppConfig.config = bean;
                appConfigBean = bean;
                SpHelper.INSTANCE.putInt("KEY_TO_MAIN_ACTIVITY", bean.getTo_main_activity());
                listener.onSuccess(code, msg);
            }

            @Override
            public void onFailure(boolean isNetworkError, int code, String msg) {
                listener.onFail(code, msg);
            }
        }, "uid", UserIdManager.getInstance().getUid(),
                "channel", com.garrilix.common.app.AppConfig.getInstance().getChannel(),
                "version", DeviceInfoUtils.getVersionName());
    }
}
