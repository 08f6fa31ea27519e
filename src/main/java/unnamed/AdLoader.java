/*
 * Loads one ad and reports its exposure and click. load calls onAdStart first, then posts the id
 * and position to "tuia/ad" and hands the reply, with the id, to onAdLoaded, or the message and
 * code to onAdFailed. Exposure and click each post the url to their own path through report; their
 * outcomes are only logged, and the listener is never told.
 */
package unnamed;

import android.util.Log;

import com.garrilix.answerqy.ui.customview.TuiAAdListener;
import com.garrilix.common.bean.TAAdBean;
import com.garrilix.common.network.HttpClient;

/** Loads one TuiA ad (a stand-in of the ad service answers it) and reports its exposure and click. */
public class AdLoader {
    private final HttpClient client = new HttpClient();
    private final TuiAAdListener listener;

    public AdLoader(TuiAAdListener listener) {
        this.listener = listener;
    }

    public void load(String id, int position) {
        // onAdStart fires before the request is sent, so it comes even when the load then fails.
        listener.onAdStart();
        client.post("tuia/ad", new HttpClient.ResponseListener<TAAdBean>() {
            @Override
            public void onSuccess(TAAdBean data, int code, String msg) {
                listener.onAdLoaded(data, id);
            }

            @Override
            public void onFailure(boolean isNetworkError, int code, String msg) {
                listener.onAdFailed(msg, code);
            }
        }, "id", id, "position", String.valueOf(position));
    }

    public void reportExposure(String url) {
        report("tuia/exposure", url);
    }

    public void reportClick(String url) {
        report("tuia/click", url);
    }

    /**
     * The outcome is only logged under the path, e.g. "tuia/click failed: msg", with nothing
     * returned to the caller.
     */
    private void report(String path, String url) {
        client.post(path, new HttpClient.ResponseListener<Object>() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                Log.d("AdLoader", path + " reported");
            }

            @Override
            public void onFailure(boolean isNetworkError, int code, String msg) {
                Log.d("AdLoader", path + " failed: " + msg);
            }
        }, "url", url);
    }
}
