// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: what happens while a splash ad shows.
package com.bytedance.msdk.api.v2.ad.splash;

public interface GMSplashAdListener {
    void onAdShow();

    void onAdClicked();

    void onAdDismiss();
}
