/*
 * Writes verbose log lines and exception stack traces, both gated by a static DEBUG flag that
 * starts true.
 */
package unnamed;

import android.util.Log;

public class DebugLog {

    private static boolean DEBUG = true;

    public static void logException(Throwable t) {
        if (DEBUG && t != null) {
            t.printStackTrace();
        }
    }

    public static void logVerbose(String tag, String log) {
        if (DEBUG) {
            Log.v(tag, log);
        }
    }
}
