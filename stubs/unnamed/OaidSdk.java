// Stand-in for the phone makers' OAID SDK (a device service, not served): this host has no OAID
// service, so it answers as an unsupported device does.
package unnamed;

import android.content.Context;

public final class OaidSdk {

    public static boolean isSupported(Context context) {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
