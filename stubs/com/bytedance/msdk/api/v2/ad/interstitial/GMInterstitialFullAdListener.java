// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: what happens while an interstitial/full-screen ad shows.
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMInterstitialFullAdListener {
    void onInterstitialFullShow();

    void onInterstitialFullShowFail(AdError adError);

    void onInterstitialFullClick();

    void onRewardVerify(RewardItem rewardItem);

    void onInterstitialFullClosed();
}
