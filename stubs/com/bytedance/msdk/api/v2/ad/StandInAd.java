// Part of the stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK (not an SDK class): what every
// stand-in ad is made of. No network: one plain ad, a title over a solid block, served from this process.
package com.bytedance.msdk.api.v2.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMAdEcpmInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public final class StandInAd {
    public static final String TITLE = "广告";
    public static final String PLATFORM = "standin";
    public static final int COLOR = 0xFF4A90D9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void cancel(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static GMAdEcpmInfo newEcpm(String adUnitId) {
        return new GMAdEcpmInfo(PLATFORM, adUnitId, "0", UUID.randomUUID().toString());
    }

    /** The ad's look: its title over a solid block. */
    public static View newView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(TITLE);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        layout.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View block = new View(context);
        block.setBackgroundColor(COLOR);
        int height = (int) (160 * context.getResources().getDisplayMetrics().density);
        layout.addView(block, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return layout;
    }

    /** The ad's image as a local file, for code that loads images by address. */
    public static String imageFile(Context context) {
        File file = new File(context.getCacheDir(), "stand_in_ad.png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLOR);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                return null;
            }
        }
        return file.getAbsolutePath();
    }
}
