/*
 * Draws a Lottie stroke whose paint is a linear or radial gradient rather than a solid color. The
 * constructor hands the stroke style to the base class and subscribes to three keyframe
 * animations, for colors, start point and end point, each also added to the layer. On each draw
 * the current progress of those animations is bucketed into a key, and the gradient for that key
 * is taken from a cache or built and stored. A callback set for GRADIENT_COLOR supplies colors
 * that replace the animated ones.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

public class GradientStrokeContent extends BaseStrokeContent {
    /**
     * Gradients already built, keyed by getCacheKey; entries are only added, so one is kept per
     * distinct key for the life of this object.
     */
    private final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    private final RectF bounds = new RectF();
    /**
     * Progress buckets per animation. A duration of 3000 gives 3000 / 32 = 93.75, truncated to 93.
     * A duration under 32 gives 0, which makes every key 17, so a single gradient per type is
     * reused.
     */
    private final int cacheSteps;
    private final String name;
    private final GradientType gradientType;
    private final BaseKeyframeAnimation<GradientColor, GradientColor> colorAnimation;
    private final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    private final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
    private final boolean hidden;
    /**
     * Set only through addValueCallback for GRADIENT_COLOR; while it is non-null, its value
     * overrides the animated colors.
     */
    @Nullable private ValueCallbackKeyframeAnimation callbackAnimation;

    public GradientStrokeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, GradientStroke stroke) {
        super(
            lottieDrawable,
            baseLayer,
            stroke.getCapType().toPaintCap(),
            stroke.getJoinType().toPaintJoin(),
            stroke.getMiterLimit(),
            stroke.getOpacity(),
            stroke.getWidth(),
            stroke.getLineDashPattern(),
            stroke.getDashOffset());
        this.name = stroke.getName();
        this.gradientType = stroke.getGradientType();
        this.hidden = stroke.isHidden();
        cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32f);

        colorAnimation = stroke.getGradientColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorAnimation);

        startPointAnimation = stroke.getStartPoint().createAnimation();
        startPointAnimation.addUpdateListener(this);
        baseLayer.addAnimation(startPointAnimation);

        endPointAnimation = stroke.getEndPoint().createAnimation();
        endPointAnimation.addUpdateListener(this);
        baseLayer.addAnimation(endPointAnimation);
    }

    /**
     * If the callback's array has as many colors as the current one, its values are written into
     * the passed array; otherwise a new array of the callback's length is built, so the result may
     * differ in length from the animated colors. The callback value is cast to Integer[], so it
     * must hold that type.
     */
    private int[] applyDynamicColors(int[] currentColors) {
        if (callbackAnimation != null) {
            Integer[] dynamicColors = (Integer[]) callbackAnimation.getValue();
            if (currentColors.length == dynamicColors.length) {
                for (int i = 0; i < currentColors.length; i++) {
                    currentColors[i] = dynamicColors[i];
                }
            } else {
                currentColors = new int[dynamicColors.length];
                for (int i = 0; i < dynamicColors.length; i++) {
                    currentColors[i] = dynamicColors[i];
                }
            }
        }

        return currentColors;
    }

    private RadialGradient createRadialGradient() {
        int gradientHash = getCacheKey();

        // The int key widens to LongSparseArray's long key, and a hit skips reading the animations
        // entirely.
        RadialGradient gradient = radialGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();

        GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = applyDynamicColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();

        float x0 = startPoint.x;
        float y0 = startPoint.y;
        // The radius is the distance from the start point to the end point; for example, start (0,
        // 0) and end (3, 4) give hypot(3, 4) = 5.
        float radius =  (float) Math
                .hypot(endPoint.x - x0, endPoint.y - y0);

        gradient =
                new RadialGradient(
                        x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(gradientHash, gradient);

        return gradient;
    }

    private LinearGradient createLinearGradient() {
        int gradientHash = getCacheKey();

        LinearGradient gradient = linearGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = applyDynamicColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();

        gradient =
                new LinearGradient(
                        startPoint.x,
                        startPoint.y,
                        endPoint.x,
                        endPoint.y,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP);

        linearGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    // Buckets the animation progress so that gradients can be reused from the cache.
    private int getCacheKey() {
        // Example with cacheSteps 93: a start progress of 0.5 rounds 46.5 to 47, while end and
        // color at 0 are skipped, so the key is 17 * 31 * 47 = 24769. Zero buckets are skipped so
        // that a single 0 factor does not collapse the product to 0.
        int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
        int colorProgress = Math.round(colorAnimation.getProgress() * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Any earlier callback animation is detached from the layer first, so only one drives the
        // colors; a null callback clears the override.
        if (property == LottieProperty.GRADIENT_COLOR) {
            if (callbackAnimation != null) {
                baseLayer.removeAnimation(callbackAnimation);
            }

            if (callback == null) {
                callbackAnimation = null;
            } else {
                callbackAnimation = new ValueCallbackKeyframeAnimation<>(callback);
                callbackAnimation.addUpdateListener(this);
                baseLayer.addAnimation(callbackAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        getBounds(bounds, parentMatrix, false);

        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            shader = createLinearGradient();
        } else {
            shader = createRadialGradient();
        }
        // The gradient points are in layer coordinates, so the shader takes the parent matrix to
        // line up with the drawn path.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);

        // The base class then draws the stroke with the paint that now holds the gradient shader.
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
