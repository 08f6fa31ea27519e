/*
 * Converts dp and sp to pixels with the given context's display metrics and reports the screen
 * size and status-bar height. The Android ID is read through the application context from
 * AppConfig.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.garrilix.common.app.AppConfig;

/**
 * 尺寸、屏幕与设备标识
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Activity activity) {
        return getScreenWidth(activity);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 1080 px at density 2.75 gives 392.7 + 0.5, which is cast to 393 dp.
        return (int) (metrics.widthPixels / metrics.density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimen id is looked up by name. An id of 0 means it was not found, and the
        // height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(AppConfig.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the system becomes an empty string, so callers never get null.
        return id == null ? "" : id;
    }

    public static String getDeviceId() {
        return getAndroidId();
    }
}
