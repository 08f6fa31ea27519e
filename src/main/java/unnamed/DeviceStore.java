/*
 * Returns null for a null context. Otherwise it returns a DeviceInfo whose methods query the
 * system through the captured context on each call: a null subscriber id, the Android ID from
 * secure settings, and a background check.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;

/**
 * The device's identifiers, read from the system.
 */
public final class DeviceStore {

    public static DeviceInfo get(final Context context) {
        if (context == null) {
            return null;
        }
        return new DeviceInfo() {
            @Override
            public String getSubscriberId() {
                // needs READ_PHONE_STATE, which the app does not ask for
                return null;
            }

            @Override
            public String getAndroidId() {
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            @Override
            public boolean isBackgroundRunning() {
                ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(info);
                // Any importance other than foreground, visible included, counts as background.
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        };
    }
}
