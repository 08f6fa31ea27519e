// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: a reward video for one ad slot. A load answers
// with a plain stand-in ad once the SDK has started; showing it opens the ad network's screen
// (Stub_Standard_Portrait_Activity) with the plain ad and reports show, then, once it has played and the screen is
// closed, the reward and close. A loaded ad shows once.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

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
        Stub_Standard_Portrait_Activity.play(activity, l::onRewardedAdShow, () -> {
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
