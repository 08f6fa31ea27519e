/*
 * Rescales an activity's display metrics so that the screen width always spans 360 dp. The first
 * call captures the application's original density and scaledDensity and registers a listener that
 * refreshes scaledDensity when the font scale changes. Every call then derives new values from the
 * current width and writes them into the activity's metrics.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class DensityAdapter {

    private static float density = 0;
    private static float scaledDensity;


    public static void adaptDensity(final Application application, Activity activity) {
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();

        // Zero means nothing has been captured yet, so the originals are read and the listener
        // registered only on the first call.
        if (density == 0) {
            density = displayMetrics.density;
            scaledDensity = displayMetrics.scaledDensity;

            // 监听在系统设置中切换字体样式
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    if (configuration != null && configuration.fontScale > 0) {
                        // 重新获取 fontScale 并根据这个值来计算最新的 scaledDensity
                        scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });

        }

        // 根据 DesignMetrics 和 density，算出一个相对于当前设备的新 density
        // 公式：新desity / 旧density = 当前设备宽度dp / designMetric宽度dp
        final float targetDensity = displayMetrics.widthPixels / 360f;

        // Keeps the user's font scale: with original density 3.0 and scaledDensity 3.3, a 1440 px
        // width gives density 4.0 and scaledDensity 4.4.
        final float targetScaledDensity = scaledDensity / density * targetDensity ;
        // DENSITY_DEFAULT is 160, so a target density of 4.0 gives densityDpi 640.
        final int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        // The metrics object is changed in place, so later dp and sp conversions through the
        // activity's resources use the new values.
        final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dm.density = targetDensity;
        dm.scaledDensity = targetScaledDensity;
        dm.densityDpi = targetDensityDpi;
    }

}
