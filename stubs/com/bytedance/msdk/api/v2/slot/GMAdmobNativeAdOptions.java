// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: options for one ad network's native ads.
package com.bytedance.msdk.api.v2.slot;

public class GMAdmobNativeAdOptions {
}
