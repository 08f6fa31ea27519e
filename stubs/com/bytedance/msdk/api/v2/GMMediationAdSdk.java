// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: init and start-up. No network: the
// "mediation config" counts as loaded once startUp has run after init, and then waiting callbacks are told.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static GMAdConfig config;
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> waiting = new ArrayList<>();

    public static void init(Context context, GMAdConfig adConfig) {
        config = adConfig;
    }

    public static void startUp() {
        if (config == null) return;
        configLoaded = true;
        final List<GMSettingConfigCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (GMSettingConfigCallback callback : callbacks) callback.configLoad();
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (configLoaded) {
            new Handler(Looper.getMainLooper()).post(callback::configLoad);
        } else if (!waiting.contains(callback)) {
            waiting.add(callback);
        }
    }
}
