// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: the answer to an interstitial/full-screen load.
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullAdLoad();

    void onInterstitialFullLoadFail(AdError adError);
}
