// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: loads native ads for one ad slot. Without a
// started SDK the load fails; otherwise it answers with one plain stand-in ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GMUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;
    private final List<GMAdEcpmInfo> loadInfoList = new ArrayList<>();

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            StandInAd.post(() -> callback.onAdLoadedFail(new AdError(-1, "ad sdk not started")));
            return;
        }
        GMNativeAd ad = new GMNativeAd(context, adUnitId);
        loadInfoList.add(ad.getShowEcpm());
        StandInAd.post(() -> callback.onAdLoaded(Collections.singletonList(ad)));
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.emptyList();
    }

    public List<GMAdEcpmInfo> getAdLoadInfoList() {
        return loadInfoList;
    }
}
