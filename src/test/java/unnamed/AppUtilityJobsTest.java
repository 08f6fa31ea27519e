/*
 * Checks small app helpers under Robolectric. The first test covers package info, MD5, channel, px
 * rounding and the Umeng calls; it only asserts values and that the calls don't throw. The span
 * tests apply styles to a TextPaint or draw into bitmaps and read pixels back, which confirms
 * where each span draws.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.garrilix.common.text.CenteredImageSpan;
import com.garrilix.common.text.RoundedBadgeSpan;
import com.garrilix.common.text.StyleableSubscriptSpan;
import com.garrilix.common.text.StyleableSuperscriptSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppUtilityJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appInfoChannelAndSizesComeFromTheRunningApp() throws Exception {
        android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // versionName can be null; String.valueOf turns null into "null", which replace removes,
        // so both sides compare as an empty string.
        assertEquals(info.versionName == null ? "" : info.versionName, String.valueOf(DeviceInfoUtils.getVersionName()).replace("null", ""));
        assertEquals(info.versionCode, DeviceInfoUtils.getVersionCode());
        assertEquals(android.os.Build.MODEL, DeviceInfoUtils.getModel());
        // MD5 of "abc" as 32 lowercase hex characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DeviceInfoUtils.md5("abc"));
        assertEquals(AppKeys.CHANNEL_DEFAULT, ChannelUtil.getInstance().getChannel());
        float density = context.getResources().getDisplayMetrics().density;
        // px adds 0.5 and truncates: at density 1.0, 2 × 1 + 0.5 = 2.5 becomes 2.
        assertEquals((int) (2f * density + 0.5f), AppDensityKtKt.px(2f));
        assertTrue(UmengHelper.isMainProcess(context));
        // Called in the order preInit, policy grant, init.
        UmengHelper.preInit(context);
        UmengHelper.submitPolicyGrant(true);
        UmengHelper.init(context);
    }

    @Test
    public void scriptSpansRestyleAndShiftTheText() {
        TextPaint sub = new TextPaint();
        sub.setTextSize(40);
        // The subscript span sets colour, size in sp converted to px, and bold, and moves the
        // baseline down (positive shift); the superscript below moves it up and stays unbolded.
        new StyleableSubscriptSpan(Color.RED, 12f, true).updateDrawState(sub);
        assertEquals(Color.RED, sub.getColor());
        assertEquals(DensityUtils.spToPx(12f), sub.getTextSize(), 0.01f);
        assertTrue(sub.isFakeBoldText() && sub.baselineShift > 0);

        TextPaint sup = new TextPaint();
        sup.setTextSize(40);
        new StyleableSuperscriptSpan(Color.BLUE, 10f, false).updateDrawState(sup);
        assertEquals(Color.BLUE, sup.getColor());
        assertTrue(!sup.isFakeBoldText() && sup.baselineShift < 0);
    }

    @Test
    public void badgeAndImageSpansDrawWhereTheyMeasure() {
        Paint paint = new Paint();
        paint.setTextSize(30);
        RoundedBadgeSpan badge = new RoundedBadgeSpan(Color.GREEN, 4f, Color.WHITE, 40f, 5f);
        // For one "8" at text size 30, the badge reports a width of 50.
        assertEquals(50, badge.getSize(paint, "8", 0, 1, null));
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // Drawn with top 0, baseline 40 and bottom 60; the fill covers x = 8 at mid-height while x
        // = 2 stays transparent.
        badge.draw(new Canvas(bitmap), "8", 0, 1, 0f, 0, 40, 60, paint);
        assertEquals(Color.GREEN, bitmap.getPixel(8, 30));
        assertEquals(0, bitmap.getPixel(2, 30));

        Bitmap arrow = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        arrow.eraseColor(Color.RED);
        CenteredImageSpan image = new CenteredImageSpan(context, arrow, 0);
        Bitmap line = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(line), "x", 0, 1, 0f, 0, 40, 60, paint);
        // The image is expected 3 dp from the draw origin.
        int left = DensityUtils.dp(3);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centres the bitmap on the text line: the average of baseline+descent and
        // baseline+ascent, minus half the drawable height, with the baseline at 40.
        int top = (40 + fm.descent + 40 + fm.ascent) / 2 - image.getDrawable().getBounds().bottom / 2;
        // Inside the top-left corner the image is red; two pixels above its top edge is still
        // transparent.
        assertEquals(Color.RED, line.getPixel(left + 1, top + 1));
        assertEquals(0, line.getPixel(left + 1, top - 2));
    }
}
