/*
 * Posts one ad statistics event to the "ad/stat" endpoint with nine named fields. The reporter is
 * its own response listener, and that listener only logs the reply code, or the failure code and
 * message.
 */
package unnamed;

import android.util.Log;

import com.garrilix.common.network.HttpClient;

/** Sends one ad statistics event to the server. */
public class AdStatReporter implements HttpClient.ResponseListener<Object> {
    private final HttpClient client = new HttpClient();

    public void report(String aid, String bigType, String smallType, String eventType, String btnType,
                       String moduleType, String extra, String price, String requestId) {
        // The arguments after the listener alternate as key, then value, so each server name must
        // stay directly before its value.
        client.post("ad/stat", this, "aid", aid, "big_type", bigType, "small_type", smallType,
                "event_type", eventType, "btn_type", btnType, "module_type", moduleType, "extra", extra,
                "price", price, "request_id", requestId);
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        Log.d("AdStatReporter", "reported " + code);
    }

    @Override
    public void onFailure(boolean isNetworkError, int code, String msg) {
        Log.d("AdStatReporter", "report failed " + code + " " + msg);
    }
}
