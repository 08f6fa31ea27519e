package unnamed;

import android.content.Context;

/**
 * Event statistics. The analytics service is not part of the app, so events go to the log, tagged
 * with the page or source they come from.
 */
public class Analytics {
    private static final String TAG = "Analytics";
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static Analytics instance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String event) {
        logEvent("app", event);
    }

    public void onEvent(String page, String event) {
        logEvent(page, event);
    }

    public void sendEvent(Context context, String event) {
        logEvent("app", event);
    }

    public void trackEvent(Context context, String event) {
        logEvent("app", event);
    }

    public void trackEvent(Context context, String event, String value) {
        logEvent("app", event + "=" + value);
    }

    public void logEvent(String page, String event) {
        Logger2.info(TAG, page + " : " + event);
    }
}
