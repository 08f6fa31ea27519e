// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup, not served), its renderScriptBlur only: a blur made by
// shrinking the bitmap by the radius and scaling it back up with filtering.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;

public final class XPopupUtils {

    public static Bitmap renderScriptBlur(Context context, Bitmap source, float radius, boolean recycleSource) {
        int factor = Math.max(1, Math.round(radius));
        int w = Math.max(1, source.getWidth() / factor);
        int h = Math.max(1, source.getHeight() / factor);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        if (small != blurred && small != source) {
            small.recycle();
        }
        if (recycleSource && blurred != source) {
            source.recycle();
        }
        return blurred;
    }
}
