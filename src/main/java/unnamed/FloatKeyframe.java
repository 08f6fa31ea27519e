/*
 * Float keyframe list that builds a FloatKeyframeAnimation; the package-private no-arg constructor
 * starts from a single value of 0.
 */
package unnamed;

import java.util.List;

public class FloatKeyframe extends KeyframeListBase<Float, Float> {
    FloatKeyframe() {
        super(Float.valueOf(0.0f));
    }

    public FloatKeyframe(List<Keyframe2<Float>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimatableValue() {
        return new FloatKeyframeAnimation(this.keyframes);
    }
}
