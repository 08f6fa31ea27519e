/*
 * An animated point whose x and y come from two separate float keyframe sources, joined into one
 * SplitDimensionAnimation.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class SplitPathValue implements KeyframeSource<PointF, PointF> {
    private final FloatKeyframe xDimension;
    private final FloatKeyframe yDimension;

    public SplitPathValue(FloatKeyframe xDimension, FloatKeyframe yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimatableValue() {
        return new SplitDimensionAnimation(this.xDimension.createAnimatableValue(), this.yDimension.createAnimatableValue());
    }

    @Override
    public List<Keyframe2<PointF>> getKeyframes() {
        // There is no single keyframe list, so callers must use createAnimatableValue.
        // TransformParser checks for this type before it calls getKeyframes.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }
}
