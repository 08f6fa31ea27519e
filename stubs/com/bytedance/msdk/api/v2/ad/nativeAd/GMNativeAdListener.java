// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: shows and clicks of a native ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdShow();

    void onAdClick();
}
