/*
 * Rate-limits UI actions and ad loads with process-wide timestamp gates: each public method reads
 * System.currentTimeMillis(), compares the time since the stamp in its own static field against a
 * fixed window, and returns whether the action may go ahead. Gates keep separate state, except
 * that isRewardVideoCacheValid only reads the stamp that checkTTRewardVideoCache writes. Most
 * gates restamp only when they allow, so their window counts from the last allowed call; the two
 * cache checks and allowDebouncedClick restamp on every call. All state is plain static fields
 * with no locking.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class ClickGuard {
    /**
     * Epoch milliseconds of the last allowed call for each gate below; starting at 0 lets the
     * first call pass, because the elapsed time is then the whole current epoch value.
     */
    private static long lastClickTime1000 = 0;
    private static long lastClickTime700 = 0;
    private static long lastEnableTxTime = 0;
    private static long lastReloadVideoTime = 0;
    private static long lastShowDialogTime = 0;
    private static long lastShowDialog1Time = 0;
    private static long lastShowDialog2Time = 0;
    private static long lastShowDialog3Time = 0;
    private static long lastShowDialog4Time = 0;
    private static long lastShowDialog5Time = 0;
    private static long lastEnableClickTime = 0;
    /**
     * Key of the last call that canClick let through inside its time window, compared with
     * TextUtils.equals; starts empty.
     */
    private static String lastClickKey = "";
    private static long lastSignInDialogTime = 0;
    private static long lastActivationFullVideoTime = 0;
    private static long lastBestAdVideoTime = 0;
    private static long lastActivationRewardVideoTime = 0;
    private static long lastRedPackDialogTime = 0;


    /**
     * Same rule as the two-argument form with a 1000 ms window.
     */
    public static boolean canClick(String key) {
        return canClick(key, 1000);
    }

    public static boolean canClick(String key, int time) {
        long currentTime = System.currentTimeMillis();
        Logger2.d("ClickUtil", "enableClick  currentTime - enableClick== " + (currentTime - lastEnableClickTime));
        // Strict greater-than means a call exactly time ms after the stamp is rejected; only this
        // branch moves the stamp.
        if (currentTime - lastEnableClickTime > time) {
            lastEnableClickTime = currentTime;
            return true;
        }
        // Inside the window a different key still passes, and this branch records the key but not
        // the time. Example with time 1000: "a" at 0 passes on time; "b" at 300 passes because the
        // stored key is still empty; "b" at 500 fails; "a" at 600 passes again because the stored
        // key is "b".
        if (!TextUtils.equals(lastClickKey, key)) {
            lastClickKey = key;
            return true;
        }

        return false;
    }

    /**
     * Allows at most one reload per 20 s window, counted from the last allowed call.
     */
    public static boolean canReloadVideo() {
        long currentTime = System.currentTimeMillis();
        Logger2.d("ClickUtil", "enableReloadVideo  currentTime - enableRefreshHomeBattery== " + (currentTime - lastReloadVideoTime));
        if (currentTime - lastReloadVideoTime > 20000) {
            lastReloadVideoTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 700 ms window with its own stamp, independent of canEnableClick's 700 ms window.
     */
    public static boolean canEnableTx() {
        long currentTime = System.currentTimeMillis();
        Logger2.d("ClickUtil", "enableTX  currentTime - enableTX==" + (currentTime - lastEnableTxTime));
        if (currentTime - lastEnableTxTime > 700) {
            lastEnableTxTime = currentTime;
            return true;
        }
        return false;
    }


    /**
     * Read-only: true while less than one hour has passed since checkTTRewardVideoCache last ran.
     * With the initial stamp of 0 it stays false until that method has been called once.
     */
    public static boolean isRewardVideoCacheValid() {
        if (System.currentTimeMillis() - rewardVideoCacheTime < 60 * 60 * 1000) {
            Logger2.d("RewardVideoPresenter", "isRewardVideo cache Valid = true");
            return true;
        } else {
            Logger2.d("RewardVideoPresenter", "isRewardVideo cache Valid = false");
            return false;
        }
    }

    /**
     * Written by checkTTRewardVideoCache on every call and read by isRewardVideoCacheValid.
     */
    private static long rewardVideoCacheTime = 0;

    /**
     * 激励视频本地缓存 1 小时
     */
    public static boolean checkTTRewardVideoCache() {
        long currentTime = System.currentTimeMillis();
        Logger2.d("RewardVideoPresenter", "isTTRewardVideo cache Valid time = " + (currentTime - rewardVideoCacheTime));
        // Both branches restamp, so the hour is measured from the previous check, not from a load.
        // The first call returns false; a call 59 minutes later returns true; calls keep returning
        // true as long as each comes within an hour of the one before.
        if (currentTime - rewardVideoCacheTime < 60 * 60 * 1000) {
            rewardVideoCacheTime = currentTime;
            Logger2.d("RewardVideoPresenter", "isTTRewardVideo cache Valid = true");
            return true;
        } else {
            rewardVideoCacheTime = currentTime;
            Logger2.d("RewardVideoPresenter", "isTTRewardVideo cache Valid = false");
            return false;
        }
    }

    /**
     * Stamped on every checkTTFullScreenVideoCache call, whatever the result.
     */
    private static long lastFullScreenVideoTime = 0;
    /**
     * Stamped on every allowDebouncedClick call; 0 means it has never run.
     */
    private static long lastRewardVideoCheckTime = 0;


    /**
     * 插屏广告本地缓存 30 分钟
     */
    public static boolean checkTTFullScreenVideoCache() {
        long currentTime = System.currentTimeMillis();
        Logger2.d("FullScreenPresenter", "isTTFullScreeVideo cache Valid time = " + (currentTime - lastFullScreenVideoTime));
        // Same rule as the reward video check, with 30 minutes: true only if the previous check
        // was under 30 minutes ago, and the stamp moves to now either way.
        if (currentTime - lastFullScreenVideoTime < 30 * 60 * 1000) {
            lastFullScreenVideoTime = currentTime;
            Logger2.d("FullScreenPresenter", "isTTFullScreeVideo cache Valid = true");
            return true;
        } else {
            lastFullScreenVideoTime = currentTime;
            Logger2.d("FullScreenVideoPresenter", "isTTFullScreeVideo cache Valid = false");
            return false;
        }
    }


    /**
     * 防抖点击
     */
    public static boolean allowDebouncedClick() {
        // Rejected calls also restamp, so taps 500 ms apart keep returning false until a gap
        // longer than 800 ms; the first call passes.
        if (lastRewardVideoCheckTime == 0 || System.currentTimeMillis() - lastRewardVideoCheckTime > 800) {
            lastRewardVideoCheckTime = System.currentTimeMillis();
            return true;
        } else {
            lastRewardVideoCheckTime = System.currentTimeMillis();
            return false;
        }
    }

    /**
     * canShowDialog1 through canShowDialog5 repeat this 1000 ms gate with separate fields, so
     * throttling one dialog never blocks another.
     */
    public static boolean canShowDialog() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog  currentTime - showDialogTime   nn ==" + (currentTime - lastShowDialogTime));
        if (currentTime - lastShowDialogTime > 1000) {
            lastShowDialogTime = currentTime;
            return true;
        }
        return false;
    }


    public static boolean canShowDialog1() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog1  currentTime - showDialogTime1   nn ==" + (currentTime - lastShowDialog1Time));
        if (currentTime - lastShowDialog1Time > 1000) {
            lastShowDialog1Time = currentTime;
            return true;
        }
        return false;
    }

    public static boolean canShowDialog2() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog2  currentTime - showDialogTime2   nn ==" + (currentTime - lastShowDialog2Time));
        if (currentTime - lastShowDialog2Time > 1000) {
            lastShowDialog2Time = currentTime;
            return true;
        }
        return false;
    }

    public static boolean canShowDialog3() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog3  currentTime - showDialogTime3   nn ==" + (currentTime - lastShowDialog3Time));
        if (currentTime - lastShowDialog3Time > 1000) {
            lastShowDialog3Time = currentTime;
            return true;
        }
        return false;
    }


    public static boolean canShowDialog4() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog4  currentTime - showDialogTime4   nn ==" + (currentTime - lastShowDialog4Time));
        if (currentTime - lastShowDialog4Time > 1000) {
            lastShowDialog4Time = currentTime;
            return true;
        }
        return false;
    }

    public static boolean canShowDialog5() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog5  currentTime - showDialogTime5   nn ==" + (currentTime - lastShowDialog5Time));
        if (currentTime - lastShowDialog5Time > 1000) {
            lastShowDialog5Time = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 1000 ms gate with its own stamp, separate from the numbered dialog gates.
     */
    public static boolean canShowSignInDialog() {
        long currentTime = System.currentTimeMillis();
        Logger2.d("ClickUtil", "enableSignInDialogDialog  currentTime - showTATime==" + (currentTime - lastSignInDialogTime));
        if (currentTime - lastSignInDialogTime > 1000) {
            lastSignInDialogTime = currentTime;
            return true;
        }
        return false;
    }


    /**
     * The three video gates below each use a 5 s window with independent stamps.
     */
    public static boolean canActivateFullVideo() {
        long currentTime = System.currentTimeMillis();
        Logger2.d("ClickUtil", "activationFullVideo  currentTime - showDialogTime==" + (currentTime - lastActivationFullVideoTime));
        if (currentTime - lastActivationFullVideoTime > 5 * 1000) {
            lastActivationFullVideoTime = currentTime;
            return true;
        }
        return false;
    }

    public static boolean canEnableBestAdVideo() {
        long currentTime = System.currentTimeMillis();
        Logger2.d("ClickUtil", "enableBestAdVideo  currentTime - showDialogTime==" + (currentTime - lastBestAdVideoTime));
        if (currentTime - lastBestAdVideoTime > 5 * 1000) {
            lastBestAdVideoTime = currentTime;
            return true;
        }
        return false;
    }

    public static boolean canActivateRewardVideo() {
        long currentTime = System.currentTimeMillis();
        Logger2.d("ClickUtil", "activationRewardVideo  currentTime - showDialogTime==" + (currentTime - lastActivationRewardVideoTime));
        if (currentTime - lastActivationRewardVideoTime > 5 * 1000) {
            lastActivationRewardVideoTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 700 ms gate on lastClickTime700, independent of canClick and canEnableTx.
     */
    public static boolean canEnableClick() {
        long currentTime = System.currentTimeMillis();
        Logger2.d("ClickUtil", "enableClick  currentTime - showDialogTime   ==  " + (currentTime - lastClickTime700));
        if (currentTime - lastClickTime700 > 700) {
            lastClickTime700 = currentTime;
            return true;
        }
        return false;
    }


    /**
     * Same as canEnableClick with a 1000 ms window and its own stamp, lastClickTime1000.
     */
    public static boolean allowClickAfter1s() {
        long currentTime = System.currentTimeMillis();
        Logger2.d("ClickUtil", "enableClick  currentTime - showDialogTime   ==  " + (currentTime - lastClickTime1000));
        if (currentTime - lastClickTime1000 > 1000) {
            lastClickTime1000 = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 1000 ms gate on its own stamp.
     */
    public static boolean canShowRedPackDialog() {
        long currentTime = System.currentTimeMillis();
        Logger2.d("ClickUtil", "enableShowRedPackDialog  currentTime - ShowRedPackDialogTime==" + (currentTime - lastRedPackDialogTime));
        if (currentTime - lastRedPackDialogTime > 1000) {
            lastRedPackDialogTime = currentTime;
            return true;
        }
        return false;
    }

}
