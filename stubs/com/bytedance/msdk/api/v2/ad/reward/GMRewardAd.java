// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: a reward video for one ad slot. A load answers
// with a plain stand-in ad once the SDK has started; showing it plays nothing and reports show, the reward and
// close, in that order. A loaded ad shows once.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {
    private final String adUnitId;
    private GMRewardedAdListener listener;
    private GMAdEcpmInfo ecpm;
    private boolean ready;
    private boolean destroyed;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        StandInAd.post(() -> {
            if (destroyed) return;
            if (!GMMediationAdSdk.configLoadSuccess()) {
                callback.onRewardVideoLoadFail(new AdError(-1, "ad sdk not started"));
                return;
            }
            ecpm = StandInAd.newEcpm(adUnitId);
            ready = true;
            callback.onRewardVideoAdLoad();
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public void showRewardAd(Activity activity) {
        final GMRewardedAdListener l = listener;
        if (l == null) return;
        if (!isReady()) {
            StandInAd.post(() -> l.onRewardedAdShowFail(new AdError(-2, "ad not ready")));
            return;
        }
        ready = false;
        StandInAd.post(() -> {
            l.onRewardedAdShow();
            l.onRewardVerify(new RewardItem(true, 1, StandInAd.TITLE));
            l.onRewardedAdClosed();
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
