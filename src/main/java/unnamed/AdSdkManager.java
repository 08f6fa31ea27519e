/*
 * Starts the mediation ad SDK once per process and registers a callback for its configuration
 * load. init calls startSdkOnce, which builds a GMAdConfig through buildConfig and then runs
 * GMMediationAdSdk.init followed by startUp; a static flag stops later calls from repeating that
 * start. buildConfig gathers the user id, channel, app id and OAID from other singletons and adds
 * an optional traffic-group entry read from AppConfig.config. It also attaches GMPangleOption
 * settings and a GMPrivacyConfig that gives fixed answers to the SDK's privacy queries, except for
 * the Android ID and OAID.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMLocation;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.garrilix.ad.msdk.AdApplication;
import com.garrilix.ad.msdk.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSdkManager {


    /**
     * Becomes true only after both SDK init and startUp return without throwing, so a start that
     * throws is tried again on the next init call.
     */
    private static boolean initialized;

    public static void init(Context context) {
        startSdkOnce(context);
        // Unlike the SDK start, this registration runs on every init call, not just the first.
        GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
            @Override
            public void configLoad() {
                Log.e("GMAdManagerHolder", "loadSplashAd initMSdkModule configLoad ... ");
            }
        });
    }

    /**
     * 构建聚合广告 SDK 配置
     */
    public static GMAdConfig buildConfig(Context context) {

        // Gender, age, sub-channel and user-value group are fixed values; only the user id and
        // channel come from the running app.
        GMConfigUserInfoForSegment configUserInfoForSegment = new GMConfigUserInfoForSegment();
        configUserInfoForSegment.setUserId(UserIdManager.getInstance().getUid());
        configUserInfoForSegment.setGender("male");
        configUserInfoForSegment.setChannel(AdApplication.getInstance().getChannel());
        configUserInfoForSegment.setSubChannel("");
        configUserInfoForSegment.setAge(35);
        configUserInfoForSegment.setUserValueGroup("msdk-demo-user-value-group");
        // When AppConfig.config is null, no custom infos are set at all.
        if (AppConfig.config != null) {
            Map<String, String> customInfoMap = new HashMap<>();
            String liu_liang_group_key = AppConfig.config.getLiuliang_group_key();
            String liu_liang_group_value = AppConfig.config.getLiuliang_group_value();
            Logger2.log("GMAdManagerHolder", "流量分组 key = " + liu_liang_group_key + " vaule = " + liu_liang_group_value);
            // Key and value must both be non-empty: key "g" with value "" is logged but skipped,
            // so setCustomInfos is never called and the SDK gets no custom infos.
            if (!TextUtils.isEmpty(liu_liang_group_key) && !TextUtils.isEmpty(liu_liang_group_value)) {
                customInfoMap.put(liu_liang_group_key, liu_liang_group_value);
                configUserInfoForSegment.setCustomInfos(customInfoMap);
                Logger2.log("GMAdManagerHolder", "设置流量分组成功");
            }
        }


        // Debug mode and the ADN test switch both follow AdApplication.isDebug(), and the app's
        // OAID is passed as the publisher device id as well as through getDevOaid below.
        return new GMAdConfig.Builder()
                .setAppId(AdCodeIdUtils.getMediaAppId())
                .setAppName(AdApplication.getInstance().getString(R.string.app_name))
                .setDebug(AdApplication.isDebug())
                .setPublisherDid(AdApplication.getInstance().getOaid())
                .setOpenAdnTest(AdApplication.isDebug())
                .setConfigUserInfoForSegment(configUserInfoForSegment)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)
                        .setTitleBarTheme(1)
                        .setAllowShowNotify(true)
                        .setAllowShowPageWhenScreenLock(false)
                        .setDirectDownloadNetworkType(4, 3, 5)   /*允许直接下载的网络状态集合*/
                        .setIsUseTextureView(true)
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build()) //穿山甲配置透传
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public boolean appList() {
                        return true;
                    }

                    @Override
                    public List<String> getAppList() {
                        return null;
                    }

                    @Override
                    public String getDevImei() {
                        return null;
                    }

                    @Override
                    public String getAndroidId() {
                        // The Android ID is read through DensityUtil, matching isCanUseAndroidId
                        // returning true.
                        return DensityUtil.getAndroidId();
                    }

                    @Override
                    public String getDevOaid() {
                        String oaid = AdApplication.getInstance().getOaid();
                        Logger2.log("GMAdManagerHolder", "getDevOaid = " + oaid);

                        // A null or empty OAID falls back to the base GMPrivacyConfig answer
                        // rather than passing an empty string.
                        return TextUtils.isEmpty(oaid) ? super.getDevOaid() : oaid;
                    }

                    @Override
                    public List<String> getDevImeis() {
                        return null;
                    }

                    @Override
                    public Location getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseOaid() {
                        return true;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    // Wi-Fi state and MAC address are the only two permissions this config reports
                    // as unusable.
                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseMacAddress() {
                        return false;
                    }

                    /**
                     * 返回用户的位置信息
                     */
                    @Override
                    public GMLocation getTTLocation() {
                        return null;
                    }

                    @Override
                    public String getMacAddress() {
                        return null;
                    }

                    // Personalized ads are not limited, while programmatic recommendation is
                    // reported as off.
                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return false;
                    }
                }).build();
    }

    private static void startSdkOnce(@NonNull Context context) {
        if (!initialized) {
            // The config is built here, so buildConfig reads AppConfig.config and the OAID as they
            // are at the first start; later changes do not reach the SDK through this path.
            GMMediationAdSdk.init(context, buildConfig(context));
            GMMediationAdSdk.startUp();
            initialized = true;
        }
    }
}
