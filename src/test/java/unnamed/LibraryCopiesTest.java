package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.juying.cyllk.Screens;
import com.lxj.xpopup.enums.PopupAnimation;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryCopiesTest {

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
        TranslateAnimator animator = new TranslateAnimator(view, 50, PopupAnimation.TranslateAlphaFromLeft);
        animator.initialize();
        assertEquals(-100f, view.getTranslationX(), 0.01f);
        assertEquals(0f, view.getAlpha(), 0.01f);
        animator.animateShow();
        Screens.settle(300);
        assertEquals(0f, view.getTranslationX(), 0.01f);
        assertEquals(1f, view.getAlpha(), 0.01f);
        animator.animateHide();
        Screens.settle(300);
        assertEquals(-100f, view.getTranslationX(), 0.01f);
        assertEquals(0f, view.getAlpha(), 0.01f);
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

        ScrollAlphaAnimator scroll = new ScrollAlphaAnimator(view, 50, PopupAnimation.ScrollAlphaFromTop);
        scroll.initialize();
        Screens.settle(50);
        assertEquals(50, view.getScrollY());
        scroll.animateShow();
        Screens.settle(300);
        assertEquals(0, view.getScrollY());
        assertEquals(1f, view.getScaleX(), 0.01f);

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
        Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 50; y++) {
                source.setPixel(x, y, x < 50 ? Color.BLACK : Color.WHITE);
            }
        }
        BlurBackground blur = new BlurBackground(view, Color.RED);
        blur.sourceBitmap = source;
        blur.animateShow();
        Bitmap shown = ((BitmapDrawable) view.getBackground()).getBitmap();
        assertEquals(100, shown.getWidth());
        int edge = Color.red(shown.getPixel(50, 25));
        assertTrue(edge > 10 && edge < 245);
    }

    @Test
    public void binaryFramesAndRangeHelpers() throws Exception {
        Utf8Source text = new Utf8Source("成语");
        text.execute();
        assertEquals(1, text.typeCode);
        assertEquals(6, text.data.length);
        assertEquals(6, text.flags);
        IdleState idle = new IdleState();
        idle.execute();
        assertEquals(2, idle.typeCode);
        assertEquals(0, idle.data.length);

        assertEquals(10, RangesKt.coerceIn(42, 0, 10));
        assertEquals(5, RangesKt.rangeTo(2, 5).getLast());
        assertEquals(-1, RangesKt.downTo(5, 3).getStep());
        assertTrue(ComparisonKt.compareValues("a", "b") < 0);
    }

    @Test
    public void shapeTablesPointEachGetterAtItsOwnAttribute() throws Exception {
        int[][] arrays = {com.hjq.shape.R.styleable.ShapeImageView, com.hjq.shape.R.styleable.ShapeConstraintLayout};
        ShapeAttrSource[] tables = {new ShapeAttrIds(), new ShapeAttrIds2()};
        for (int t = 0; t < tables.length; t++) {
            for (Method getter : ShapeAttrSource.class.getMethods()) {
                String name = getter.getName().substring(3);
                String attr = name.equals("Shape") ? "shape" : "shape_" + Character.toLowerCase(name.charAt(0)) + name.substring(1);
                int expected = com.hjq.shape.R.attr.class.getField(attr).getInt(null);
                assertEquals(attr, expected, arrays[t][(Integer) getter.invoke(tables[t])]);
            }
        }
    }
}
