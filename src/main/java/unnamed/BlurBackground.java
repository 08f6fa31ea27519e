/*
 * Sets a view's background to a blurred copy of a bitmap when the effect is shown, optionally
 * drawing a tint color over it; initialize and animateHide do nothing.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class BlurBackground extends BaseEffect {

    /**
     * Must be assigned before animateShow runs, since that method blurs it directly.
     */
    public Bitmap sourceBitmap;
    public boolean tinted = false;

    public int tintColor;

    public BlurBackground(View applyView, int tintColor) {
        super(applyView, 0);
        new FloatEvaluator();
        this.tintColor = tintColor;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void animateShow() {
        Bitmap blurredBitmap = com.lxj.xpopup.util.XPopupUtils.renderScriptBlur(view.getContext(), sourceBitmap, 25f, true);
        BitmapDrawable bd = new BitmapDrawable(view.getResources(), blurredBitmap);
        // With SRC_OVER the tint color is drawn over the blurred pixels, so only a translucent
        // color leaves the image visible.
        if (tinted) bd.setColorFilter(tintColor, PorterDuff.Mode.SRC_OVER);
        view.setBackground(bd);
    }

    @Override
    public void animateHide() {
    }

}
