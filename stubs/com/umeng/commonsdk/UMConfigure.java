// Stand-in for the Umeng analytics SDK: accepts the set-up calls, keeps the state locally, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Keeps set-up state only and, unlike Umeng's SDK, sends nothing; init counts as initialized only
 * if submitPolicyGrantResult(true) came first.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean policyGranted;
    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        log("preInit " + channel);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = policyGranted;
        log("init " + channel + " initialized=" + initialized);
    }


    static void log(String message) {
        if (logEnabled) Log.d("UMConfigure", message);
    }
}
