/*
 * Checks animation, blur, binary frame, range, shape-attribute, keyframe and JSON bean helpers on
 * real Android views and objects under Robolectric with native graphics. The animator tests put a
 * 100×50 view on screen and call initialize to set the start state. They then run animateShow and
 * animateHide, letting the looper settle for 300 ms after each before reading the view. The other
 * tests build their inputs directly and compare the computed values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.juying.cyllk.Screens;
import com.lxj.xpopup.enums.PopupAnimation;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONObject;
import org.json.alipay.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryCopiesTest {

    /**
     * Lays out a 100×50 view in a FrameLayout and settles for 20 ms, so the view has its measured
     * size before any animator reads its width or height.
     */
    private View shownView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        root.addView(view, new FrameLayout.LayoutParams(100, 50));
        activity.setContentView(root);
        Screens.settle(20);
        return view;
    }

    @Test
    public void translateAnimatorShowsIntoPlaceAndHidesOffTheEdge() {
        View view = shownView();
        // initialize moves the view one full width, 100 pixels, to the left and makes it
        // transparent.
        TranslateAnimator animator = new TranslateAnimator(view, 50, PopupAnimation.TranslateAlphaFromLeft);
        animator.initialize();
        assertEquals(-100f, view.getTranslationX(), 0.01f);
        assertEquals(0f, view.getAlpha(), 0.01f);
        // animateShow brings the view back to translation 0 and full alpha; animateHide then
        // restores the starting values.
        animator.animateShow();
        Screens.settle(300);
        assertEquals(0f, view.getTranslationX(), 0.01f);
        assertEquals(1f, view.getAlpha(), 0.01f);
        animator.animateHide();
        Screens.settle(300);
        assertEquals(-100f, view.getTranslationX(), 0.01f);
        assertEquals(0f, view.getAlpha(), 0.01f);
        // The dismissing flag is clear again once the hide has finished.
        assertTrue(!animator.dismissing);
    }

    @Test
    public void fadeScrollAndColourAnimatorsRunBothWays() {
        View view = shownView();
        FadeAnimator fade = new FadeAnimator(view, 50);
        fade.initialize();
        fade.animateShow();
        Screens.settle(300);
        assertEquals(1f, view.getAlpha(), 0.01f);
        fade.animateHide();
        Screens.settle(300);
        assertEquals(0f, view.getAlpha(), 0.01f);

        // initialize leaves the view scrolled by 50 pixels, and animateShow scrolls it back to 0
        // at full scale.
        ScrollAlphaAnimator scroll = new ScrollAlphaAnimator(view, 50, PopupAnimation.ScrollAlphaFromTop);
        scroll.initialize();
        Screens.settle(50);
        assertEquals(50, view.getScrollY());
        scroll.animateShow();
        Screens.settle(300);
        assertEquals(0, view.getScrollY());
        assertEquals(1f, view.getScaleX(), 0.01f);

        // The background moves between fully transparent (0) and the given blue.
        BackgroundColorAnimator colour = new BackgroundColorAnimator(view, 50, Color.BLUE);
        colour.initialize();
        colour.animateShow();
        Screens.settle(300);
        assertEquals(Color.BLUE, ((ColorDrawable) view.getBackground()).getColor());
        colour.animateHide();
        Screens.settle(300);
        assertEquals(0, ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void blurBackgroundSetsABlurredCopyOfTheBitmap() {
        View view = shownView();
        // Left half black, right half white, with the edge at column 50.
        Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 50; y++) {
                source.setPixel(x, y, x < 50 ? Color.BLACK : Color.WHITE);
            }
        }
        BlurBackground blur = new BlurBackground(view, Color.RED);
        // The source bitmap is set directly so that animateShow has something to blur.
        blur.sourceBitmap = source;
        blur.animateShow();
        Bitmap shown = ((BitmapDrawable) view.getBackground()).getBitmap();
        assertEquals(100, shown.getWidth());
        // Blurring mixes black and white at the edge, so its red channel lands between 10 and 245
        // rather than at 0 or 255.
        int edge = Color.red(shown.getPixel(50, 25));
        assertTrue(edge > 10 && edge < 245);
    }

    @Test
    public void binaryFramesAndRangeHelpers() throws Exception {
        // Two characters of three UTF-8 bytes each make a 6-byte payload with type code 1; flags
        // is also 6 here.
        Utf8Source text = new Utf8Source("成语");
        text.execute();
        assertEquals(1, text.typeCode);
        assertEquals(6, text.data.length);
        assertEquals(6, text.flags);
        // The idle frame has type code 2 and an empty payload.
        IdleState idle = new IdleState();
        idle.execute();
        assertEquals(2, idle.typeCode);
        assertEquals(0, idle.data.length);

        // coerceIn clamps 42 to the upper bound, 10.
        assertEquals(10, RangesKt.coerceIn(42, 0, 10));
        assertEquals(5, RangesKt.rangeTo(2, 5).getLast());
        assertEquals(-1, RangesKt.downTo(5, 3).getStep());
        assertTrue(ComparisonKt.compareValues("a", "b") < 0);
    }

    @Test
    public void shapeTablesPointEachGetterAtItsOwnAttribute() throws Exception {
        // The two styleable arrays pair by index with the two attribute tables below.
        int[][] arrays = {com.hjq.shape.R.styleable.ShapeImageView, com.hjq.shape.R.styleable.ShapeConstraintLayout};
        ShapeAttrSource[] tables = {new ShapeAttrIds(), new ShapeAttrIds2()};
        for (int t = 0; t < tables.length; t++) {
            for (Method getter : ShapeAttrSource.class.getMethods()) {
                String name = getter.getName().substring(3);
                // The getter name after "get" gives the attribute: "Shape" maps to "shape", and a
                // getter such as getFooBar maps to "shape_fooBar".
                String attr = name.equals("Shape") ? "shape" : "shape_" + Character.toLowerCase(name.charAt(0)) + name.substring(1);
                int expected = com.hjq.shape.R.attr.class.getField(attr).getInt(null);
                // Each getter returns an index into its styleable array, and the entry at that
                // index must be the id of the matching attribute.
                assertEquals(attr, expected, arrays[t][(Integer) getter.invoke(tables[t])]);
            }
        }
    }

    @Test
    public void integerKeyframesGiveOneValueWhicheverGetterReadsThem() {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":100,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue();
        // The first keyframe goes from 0 to 100 over progress 0 to 0.5, and the second from 100 to
        // 40 over 0.5 to 1.
        IntegerKeyframeAnimation2 animation = new IntegerKeyframeAnimation2(Arrays.asList(
                new Keyframe2<>(composition, 0, 100, new LinearInterpolator(), 0f, 50f),
                new Keyframe2<>(composition, 100, 40, new LinearInterpolator(), 50f, 100f)));
        // the keyframes' own progress, whichever getter: half way through each one
        animation.setProgress(0.25f);
        // At 0.25, halfway through the first keyframe, the value is 0 + 0.5 × 100 = 50.
        assertEquals(50, animation.getCurrentIntValue(), 1);
        assertEquals(animation.getCurrentIntValue(), (int) animation.getValue());
        animation.setProgress(0.75f);
        // At 0.75, halfway through the second keyframe, the value is 100 + 0.5 × (40 − 100) = 70.
        assertEquals(70, animation.getCurrentIntValue(), 1);
        assertEquals(animation.getCurrentIntValue(), (int) animation.getValue());
    }

    /**
     * A bean with a string, an int, a nested bean and an array of beans, so that each kind of
     * value makes the round trip.
     */
    public static class Idiom {
        String word;
        int level;
        Idiom meaning;
        Idiom[] synonyms;
    }

    @Test
    public void beansWithNestedBeansAndListsRoundTripThroughJsonText() throws Exception {
        Idiom idiom = new Idiom();
        idiom.word = "一心一意";
        idiom.level = 3;
        idiom.meaning = new Idiom();
        idiom.meaning.word = "专心";
        Idiom synonym = new Idiom();
        synonym.word = "全心全意";
        idiom.synonyms = new Idiom[]{synonym};
        // wrap turns the bean into a Map, and JSONObject renders that map as text.
        String text = new JSONObject((java.util.Map<?, ?>) JsonValueWrapper.wrap(idiom)).toString();

        // ArrayValueParser rebuilds an Idiom from the text, filling in the nested bean and the
        // array as well.
        Idiom back = (Idiom) ArrayValueParser.parse(new b(text), Idiom.class);
        assertEquals("一心一意", back.word);
        assertEquals(3, back.level);
        assertEquals("专心", back.meaning.word);
        assertEquals(1, back.synonyms.length);
        assertEquals("全心全意", back.synonyms[0].word);
    }
}
