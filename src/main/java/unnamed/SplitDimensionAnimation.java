/*
 * Gives an x and a y float animation the same progress and joins their current values into one
 * point. It has no keyframes of its own, so any keyframe request returns the joined point.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

/**
 * A point whose x and y come from two float animations that share the progress.
 */
public class SplitDimensionAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    /**
     * The point is reused, so callers see it change on the next getValue.
     */
    private final PointF point = new PointF();
    private final BaseKeyframeAnimation<Float, Float> xAnimation;
    private final BaseKeyframeAnimation<Float, Float> yAnimation;

    public SplitDimensionAnimation(BaseKeyframeAnimation<Float, Float> xAnimation,
                                   BaseKeyframeAnimation<Float, Float> yAnimation) {
        // An empty keyframe list, because the value comes only from the two child animations.
        super(Collections.<Keyframe2<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public void setProgress(float progress) {
        // Both children get the same progress before the base class does.
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        super.setProgress(progress);
    }

    @Override
    public PointF getValue() {
        point.set(xAnimation.getValue(), yAnimation.getValue());
        return point;
    }

    @Override
    PointF getValue(Keyframe2<PointF> keyframe, float keyframeProgress) {
        // The keyframe and progress arguments are ignored.
        return getValue();
    }
}
