/*
 * Evaluates a float keyframe by blending its start and end values at the keyframe progress.
 */
package unnamed;

import java.util.List;

/**
 * A float between its keyframes' start and end values.
 */
public class FloatKeyframeAnimation extends BaseValueAnimation<Float> {

    public FloatKeyframeAnimation(List<Keyframe2<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    Float getValue(Keyframe2<Float> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            // Both values are required, and a missing one throws instead of yielding null.
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // Example: with a linear blend, start 10 and end 20 at progress 0.25 give 12.5.
        return GeometryUtils.lerpFloat(keyframe.getStartFloat(), keyframe.getEndFloat(), keyframeProgress);
    }
}
