/*
 * Wraps Android Base64: encode emits no line breaks, decode uses the default flags, and
 * encodeToString passes the caller's flags through.
 */
package unnamed;

import android.util.Base64;

public final class Base64Util {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static String encodeToString(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
