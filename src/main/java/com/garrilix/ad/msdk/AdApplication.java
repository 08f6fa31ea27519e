package com.garrilix.ad.msdk;

import android.app.Application;
import android.content.ContextWrapper;

import com.garrilix.common.app.AppConfig;

import unnamed.ProviderFactory;

/**
 * The ad module's view of the running application: its context, debug flag, channel and OAID.
 * Set up by MSdkAdManager.init.
 */
public class AdApplication extends ContextWrapper {

    private static AdApplication instance;
    private static boolean debug;

    private AdApplication(Application application) {
        super(application);
    }

    static void init(Application application, boolean isDebug) {
        instance = new AdApplication(application);
        debug = isDebug;
    }

    public static AdApplication getInstance() {
        return instance;
    }

    public static boolean isDebug() {
        return debug;
    }

    public String getChannel() {
        return AppConfig.getInstance().getChannel();
    }

    public String getOaid() {
        return ProviderFactory.create(this).getOaid(this);
    }
}
