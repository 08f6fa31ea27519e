/*
 * Tests assorted app utilities: ad status events reported to a local backend, MD5 and gunzip
 * helpers, number and time formatting, random ranges, and dip-to-pixel conversion. It also covers
 * a flying-image animation, a gradient text span and grade badges. The ad test relies on static
 * singletons (UserIdManager, AppConfig.config, ActionReportModel) and the default EventBus, and
 * waits on the reports the backend has received. The other tests call helpers with fixed inputs
 * and compare the results.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.garrilix.common.event.AdStatusEvent;
import com.juying.cyllk.Backend;
import com.juying.cyllk.Screens;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;
import server.BackendServer;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilityJobsTest {
    @Test
    public void adIconEventsAreReportedUnderTheirPositionsIds() throws Exception {
        // The local backend records the name of each report it receives.
        BackendServer server = Backend.start();
        UserIdManager.getInstance().setUid("10001");
        // With test ads off, ad events are reported.
        AppConfig.config.setUseTestAd(false);
        // The model is created before any event is posted, so it already exists when the events
        // arrive.
        ActionReportModel.getInstance();
        // Three events are posted but exactly two reports arrive, so one of these combinations
        // maps to no report.
        EventBus.getDefault().post(new AdStatusEvent(2, 1));
        EventBus.getDefault().post(new AdStatusEvent(6, 0));
        EventBus.getDefault().post(new AdStatusEvent(13, 1));
        Screens.waitFor(5000, () -> server.getReports().size() >= 2);
        // The extra settle gives a late third report time to show up before the count is checked.
        Screens.settle(300);
        assertEquals(2, server.getReports().size());
        // With test ads on, a direct report call sends nothing, so the count stays at 2.
        AppConfig.config.setUseTestAd(true);
        ActionReportModel.report("ali_ccy_icon_show");
        Screens.settle(300);
        assertEquals(2, server.getReports().size());
        // The names are compared as a set because the order they arrive in is not fixed.
        assertEquals(new HashSet<>(java.util.Arrays.asList("ali_dzp_icon_click", "ali_sy_show")), new HashSet<>(server.getReports()));
    }

    @Test
    public void fileMd5IsTheUpperCaseHexDigest() throws Exception {
        File f = File.createTempFile("md5", ".txt");
        Files.write(f.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // The MD5 of "abc", written as upper-case hex.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Utils.fileMd5(f));
        // A missing file gives an empty string rather than an exception.
        assertEquals("", Md5Utils.fileMd5(new File(f.getPath() + ".missing")));
    }

    @Test
    public void gunzipRestoresTheTextAndGivesNullOnBadInput() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write("成语闯关".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("成语闯关", GzipUtils.gunzipToString(bytes.toByteArray(), "UTF-8"));
        // Bytes that are not gzip give null.
        assertNull(GzipUtils.gunzipToString(new byte[]{1, 2, 3}, "UTF-8"));
    }

    @Test
    public void numbersAreFormattedToTheirDecimals() {
        // Trailing zeros are dropped: 2.5 stays "2.5" and 3.0 becomes "3".
        assertEquals("2.5", NumberFormatter.formatUpToTwoDecimals(2.5));
        assertEquals("3", NumberFormatter.formatUpToTwoDecimals(3.0));
        // These formats always pad with zeros to their fixed number of decimals.
        assertEquals("2.500", NumberFormatter.formatThreeDecimals(2.5));
        assertEquals("0.10", NumberFormatter.formatTwoDecimals(0.1));
    }

    @Test
    public void durationsAreFormattedAsMinutesAndSeconds() {
        // 3,725,000 ms is 3,725 s, or 62 min 5 s; the result "02:05" shows the minutes wrap at 60.
        assertEquals("02:05", TimeFormatter2.format(3_725_000L));
        // 9,999 ms is cut down to 9 whole seconds.
        assertEquals("00:09", TimeFormatter2.format(9_999L));
        assertEquals("01:05", TimeFormatter3.formatMinutesSeconds(65));
        // This formatter takes seconds and does not wrap minutes, so 3,725 s becomes "62:05".
        assertEquals("62:05", TimeFormatter3.formatMinutesSeconds(3725));
        // Epoch milliseconds are formatted with the given pattern in the default time zone.
        assertEquals("2021", TimeFormatter3.formatDate(1_625_000_000_000L, "yyyy"));
    }

    @Test
    public void randomPicksStayInTheirRanges() {
        Set<String> digits = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            int small = RandomUtils.randomUpTo99();
            int large = RandomUtils.randomUpTo999();
            // Over 200 draws, each value stays within 1 to 99 and 1 to 999, both ends included.
            assertTrue(small >= 1 && small <= 99 && large >= 1 && large <= 999);
            digits.add(RandomUtils.pickDigit());
        }
        // Every picked digit is 1, 3 or 4, and more than one distinct digit appears.
        assertTrue(digits.size() > 1 && Set.of("1", "3", "4").containsAll(digits));
        // The test expects 99 to pass and 0 to fail on every run.
        assertTrue(RandomUtils.isWithinPercent(99));
        assertTrue(!RandomUtils.isWithinPercent(0));
    }

    @Test
    public void dipsBecomePixelsAtTheScreenDensity() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        assertEquals(10 * density, DimensionKtKt.dipToPxFloat(10), 0.001f);
        // dipToPx rounds by adding 0.5 before truncating, whereas dipToPxFloat just multiplies by
        // the density.
        assertEquals((int) (3 * density + 0.5f), DimensionKtKt.dipToPx(3));
    }

    @Test
    public void flyingImageIsAddedThenRemovedWhenItLands() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ImageView coin = new ImageView(activity);
        coin.setImageDrawable(new ColorDrawable(Color.YELLOW));
        ImageView wallet = new ImageView(activity);
        root.addView(coin, new FrameLayout.LayoutParams(40, 40));
        FrameLayout.LayoutParams at = new FrameLayout.LayoutParams(40, 40);
        at.leftMargin = 200;
        at.topMargin = 300;
        root.addView(wallet, at);
        activity.setContentView(root);
        // The settle lays out both views so their positions are known before the animation reads
        // them.
        Screens.settle(50);

        // The flying copy is added to root straight away, making three children, and is removed
        // once it lands, leaving two.
        FlyAnimationHelper.flyImageToTarget(coin, wallet, activity, root, 1);
        assertEquals(3, root.getChildCount());
        Screens.waitFor(3000, () -> root.getChildCount() == 2);
    }

    @Test
    public void gradientTextPaintsFromFirstToLastColour() {
        // Red to blue with no explicit positions.
        GradientText span = new GradientText().setColors(new int[]{Color.RED, Color.BLUE}).setPositions(null);
        SpannableString text = new SpannableString("成语成语成语成语");
        text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(40);
        int width = span.getSize(paint, text, 0, text.length(), null);
        // The span reports the plain measured width of the text, truncated to an int.
        assertEquals((int) paint.measureText(text, 0, text.length()), width);

        Bitmap bitmap = Bitmap.createBitmap(width + 10, 80, Bitmap.Config.ARGB_8888);
        StaticLayout.Builder.obtain(text, 0, text.length(), paint, width + 10)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build().draw(new Canvas(bitmap));
        // The first quarter of the drawn text must be more red than blue, and the last quarter
        // more blue than red.
        int[] left = strongest(bitmap, 0, width / 4);
        int[] right = strongest(bitmap, width * 3 / 4, width);
        assertTrue(left[0] > left[2] && right[2] > right[0]);
    }

    /** Summed red, green and blue of the inked pixels between two columns. */
    private static int[] strongest(Bitmap bitmap, int from, int to) {
        int[] sum = new int[3];
        for (int x = from; x < to; x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int c = bitmap.getPixel(x, y);
                // Only pixels with more than half alpha are counted, so the transparent background
                // does not dilute the sums.
                if (Color.alpha(c) > 128) {
                    sum[0] += Color.red(c);
                    sum[1] += Color.green(c);
                    sum[2] += Color.blue(c);
                }
            }
        }
        return sum;
    }

    @Test
    public void gradesGiveTheirBadgeAndTitleAndFallBackToLevelOne() {
        // Grade 17 gets the grade 9 badge and a title with a line break between its two
        // characters.
        GradeBadge top = GradeIcons.INSTANCE.getGrade(17);
        assertEquals(com.garrilix.answerqy.R.mipmap.pic_grade9_home, top.getResId());
        assertEquals("状\n元", top.getTitle());
        assertEquals(com.garrilix.answerqy.R.mipmap.pic_grade3_home, GradeIcons.INSTANCE.getGrade(5).getResId());
        // Grade 0 falls back to the same badge as grade 1.
        assertEquals(GradeIcons.INSTANCE.getGrade(1), GradeIcons.INSTANCE.getGrade(0));
    }
}
