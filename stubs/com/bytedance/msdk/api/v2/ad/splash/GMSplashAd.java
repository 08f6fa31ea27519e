// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: a splash ad for one ad slot. A load answers
// with a plain stand-in ad once the SDK has started; showing puts the plain ad view (a title over a solid
// block) into the container, reports the show, and the dismissal when its time (3 s) is up.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    public static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private GMSplashAdListener listener;
    private boolean ready;
    private boolean destroyed;
    private final Runnable dismiss = () -> {
        if (!destroyed && listener != null) listener.onAdDismiss();
    };

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        StandInAd.post(() -> {
            if (destroyed) return;
            if (!GMMediationAdSdk.configLoadSuccess()) {
                callback.onSplashAdLoadFail(new AdError(-1, "ad sdk not started"));
                return;
            }
            ready = true;
            callback.onSplashAdLoadSuccess();
        });
    }

    public void showAd(ViewGroup container) {
        if (!ready || destroyed || container == null) return;
        ready = false;
        View view = StandInAd.newView(activity);
        view.setOnClickListener(v -> {
            if (!destroyed && listener != null) listener.onAdClicked();
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandInAd.post(() -> {
            if (!destroyed && listener != null) listener.onAdShow();
        });
        StandInAd.postDelayed(dismiss, SHOW_MILLIS);
    }

    public void destroy() {
        destroyed = true;
        StandInAd.cancel(dismiss);
        listener = null;
    }
}
