package com.garrilix.ad.msdk;

import android.app.Application;

import unnamed.AdSdkManager;

/**
 * Starts the mediation ad SDK for the app.
 */
public class MSdkAdManager {

    public static void init(Application application, boolean isDebug) {
        AdApplication.init(application, isDebug);
        AdSdkManager.init(application);
    }
}
