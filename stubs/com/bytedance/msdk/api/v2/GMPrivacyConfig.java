// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: what the app allows the SDK to read.
// The stand-in reads nothing; the defaults allow nothing.
package com.bytedance.msdk.api.v2;

import android.location.Location;

import java.util.List;

public abstract class GMPrivacyConfig {
    /**
     * appList and the isCanUse checks give false here, while the SDK's defaults give true, so a
     * subclass that overrides none of them is denied only in this stub.
     */
    public boolean appList() {
        return false;
    }

    public List<String> getAppList() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public List<String> getDevImeis() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }

    public Location getLocation() {
        return null;
    }

    public GMLocation getTTLocation() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }

    public boolean isCanUseLocation() {
        return false;
    }

    public boolean isCanUseOaid() {
        return false;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseWifiState() {
        return false;
    }

    public boolean isCanUseWriteExternal() {
        return false;
    }

    public boolean isCanUseMacAddress() {
        return false;
    }

    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return false;
    }
}
