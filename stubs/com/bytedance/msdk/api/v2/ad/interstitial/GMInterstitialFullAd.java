// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: an interstitial/full-screen ad for one ad slot.
// A load answers with a plain stand-in ad once the SDK has started; showing it shows nothing and reports show,
// the reward and close, in that order. A loaded ad shows once.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {
    private final String adUnitId;
    private GMInterstitialFullAdListener listener;
    private GMAdEcpmInfo ecpm;
    private boolean ready;
    private boolean destroyed;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        StandInAd.post(() -> {
            if (destroyed) return;
            if (!GMMediationAdSdk.configLoadSuccess()) {
                callback.onInterstitialFullLoadFail(new AdError(-1, "ad sdk not started"));
                return;
            }
            ecpm = StandInAd.newEcpm(adUnitId);
            ready = true;
            callback.onInterstitialFullAdLoad();
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public void showAd(Activity activity) {
        final GMInterstitialFullAdListener l = listener;
        if (l == null) return;
        if (!isReady()) {
            StandInAd.post(() -> l.onInterstitialFullShowFail(new AdError(-2, "ad not ready")));
            return;
        }
        ready = false;
        StandInAd.post(() -> {
            l.onInterstitialFullShow();
            l.onRewardVerify(new RewardItem(true, 1, StandInAd.TITLE));
            l.onInterstitialFullClosed();
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
