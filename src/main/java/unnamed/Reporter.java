package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Hands a reported event with its parameters to the app's event statistics.
 */
public final class Reporter {

    public static void report(Context context, String eventId, Map<String, String> params) {
        Analytics.getInstance().trackEvent(context, eventId, String.valueOf(params));
    }
}
