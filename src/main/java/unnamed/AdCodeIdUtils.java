/*
 * Picks the ad slot id strings for feed, splash, reward, insert and other placements. Most getters
 * first check the test-ad flag in AppConfig and return a fixed test id. Otherwise they return a
 * non-empty id from the cached AdIdConfigBean. If there is none, they fall back to a hard-coded id
 * chosen by whether the user is stored as an old user. The cached bean is loaded once from Hawk
 * under "AD_CACHE_CONFIG" when the class initializes, and saveAdConfig replaces it. The insert-id
 * getters skip the cache and depend on the tool switch instead.
 */
package unnamed;

import android.text.TextUtils;

import com.garrilix.common.bean.AdIdConfigBean;
import com.orhanobut.hawk.Hawk;

public class AdCodeIdUtils {

    /**
     * Shared by every cache-reading getter. It stays null if the Hawk read in the static block
     * throws, and each getter checks for null before using it.
     */
    private static AdIdConfigBean adConfig;
    public static String appKey = "YOUR_APP_KEY";
    public static int requestCodeOne = 402621;
    public static int requestCodeTwo = 402622;

    static {
        try {
            // Hawk returns the supplied empty bean when nothing is stored, so a first run gets a
            // non-null config whose aid list may be null.
            adConfig = Hawk.get("AD_CACHE_CONFIG", new AdIdConfigBean());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String getFeedId() {
        if (AppConfig.INSTANCE.isUseTestAd()) {
            return getTestFeedId();
        }
        // Both null checks are needed before reaching into the aid list. An empty id from the
        // cache counts as missing and drops through to the fallback.
        if (adConfig != null && adConfig.getAid_list() != null) {
            //优先去读取缓存
            if (!TextUtils.isEmpty(adConfig.getAid_list().getFeed_id())) {
                return adConfig.getAid_list().getFeed_id();
            }
        }
        // With KEY_IS_OLD_USER never written, the preference defaults to false, so a fresh install
        // gets "102105147".
        return isOldUser() ? "102104864" : "102105147";
    }

    public static boolean isOldUser() {
        boolean isOld = SpHelper.INSTANCE.getBoolean("KEY_IS_OLD_USER", false);
        Logger2.info("AdCodeIdUtils", "AdCodeUtils isOldUser = " + isOld);
        return isOld;
    }

    /**
     * Unlike getCqpId, this getter does not honour the test-ad flag. Its fallback ids are the same
     * as getCqpId's.
     */
    public static String getCqpHjId() {
        if (adConfig != null && adConfig.getAid_list() != null) {
            //优先去读取缓存
            if (!TextUtils.isEmpty(adConfig.getAid_list().getCqp_hj_id())) {
                return adConfig.getAid_list().getCqp_hj_id();
            }
        }
        return isOldUser() ? "102099658" : "102099657";
    }

    /**
     * Also ignores the test-ad flag, so test builds still get a cached or fallback full-screen id.
     */
    public static String getFullScreenId() {
        if (adConfig != null && adConfig.getAid_list() != null) {
            //优先去读取缓存
            if (!TextUtils.isEmpty(adConfig.getAid_list().getFull_screen_id())) {
                return adConfig.getAid_list().getFull_screen_id();
            }
        }
        return isOldUser() ? "102105146" : "102104963";
    }

    public static String getSplashId() {
        if (AppConfig.INSTANCE.isUseTestAd()) {
            return getTestSplashId();
        }
        if (adConfig != null && adConfig.getAid_list() != null) {
            //优先去读取缓存
            if (!TextUtils.isEmpty(adConfig.getAid_list().getSplash_id())) {
                return adConfig.getAid_list().getSplash_id();
            }
        }
        // The fallback here does not depend on the user type. getSplashIdByUserType uses the same
        // cache lookup but chooses between two fallbacks.
        return "102099659";
    }

    public static boolean isToolSwitchOn() {
        // The default of 1 means the switch counts as on until some other value is stored.
        int toolSwitch = SpHelper.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        Logger2.info("AdCodeIdUtils", "AdCodeUtils toolSwitch = " + toolSwitch);
        return toolSwitch == 1;
    }

    public static String getCqpId() {
        if (AppConfig.INSTANCE.isUseTestAd()) {
            return getTestCqpId();
        }
        if (adConfig != null && adConfig.getAid_list() != null) {
            //优先去读取缓存
            if (!TextUtils.isEmpty(adConfig.getAid_list().getCqp_id())) {
                return adConfig.getAid_list().getCqp_id();
            }
        }
        return isOldUser() ? "102099658" : "102099657";
    }


    /**
     * The in-memory field is replaced before persisting, so later getter calls see the new ids
     * even if the Hawk write throws.
     */
    public static void saveAdConfig(AdIdConfigBean adConfig) {
        AdCodeIdUtils.adConfig = adConfig;
        try {
            Hawk.put("AD_CACHE_CONFIG", adConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getRewardId() {
        if (AppConfig.INSTANCE.isUseTestAd()) {
            return getTestRewardId();
        }
        if (adConfig != null && adConfig.getAid_list() != null) {
            //优先去读取缓存
            if (!TextUtils.isEmpty(adConfig.getAid_list().getReward_id())) {
                return adConfig.getAid_list().getReward_id();
            }
        }
        return isOldUser() ? "102104964" : "102103361";
    }

    public static String getSplashIdByUserType() {
        if (AppConfig.INSTANCE.isUseTestAd()) {
            return getTestSplashId();
        }

        if (adConfig != null && adConfig.getAid_list() != null) {
            //优先去读取缓存
            if (!TextUtils.isEmpty(adConfig.getAid_list().getSplash_id())) {
                return adConfig.getAid_list().getSplash_id();
            }
        }
        return isOldUser() ? "102105145" : "102099659";
    }

    public static String getInsertId() {
        if (AppConfig.INSTANCE.isUseTestAd()) {
            return getTestInsertId();
        }
        // Priority is test flag, then tool switch, then user type. The cached config is never
        // consulted for insert ids.
        boolean toolSwitchOn = isToolSwitchOn();
        if (toolSwitchOn) {
            return "888007224";
        }
        return isOldUser() ? "887850421" : "887850418";
    }

    public static String getInsertIdDefault() {
        if (AppConfig.INSTANCE.isUseTestAd()) {
            return getTestInsertId();
        }
        // Ignores both the tool switch and the user type, and always gives the non-old-user insert
        // id.
        return "887850418";

    }

    public static String getTestFeedId() {
        return "102060500";
    }

    public static String getTestSplashId() {
        return "102060502";
    }

    public static String getTestRewardId() {
        return "102060503";
    }

    public static String getTestInsertId() {
        return "887773797";
    }

    public static String getTestCqpId() {
        return "102060501";
    }


    public static String getMediaAppId() {
        return "YOUR_MEDIA_APP_ID";
    }
}
