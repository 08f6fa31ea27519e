/*
 * Writes a named boolean to the debug log as "key = value".
 */
package unnamed;

import android.util.Log;

public final class Logger {

    public static void log(String tag, String key, boolean value) {
        Log.d(tag, key + " = " + value);
    }
}
