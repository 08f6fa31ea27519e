/*
 * Point keyframe source that returns a StaticPointValue or a PathPointEvaluator depending on its
 * first keyframe.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeSource implements KeyframeSource<PointF, PointF> {

    private final List<Keyframe2<PointF>> keyframes;

    public PointKeyframeSource(List<Keyframe2<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimatableValue() {
        // Only the first keyframe decides; an empty list throws IndexOutOfBoundsException here,
        // while isStatic() just returns false.
        if (keyframes.get(0).isStatic()) {
            return new StaticPointValue(keyframes);
        }
        return new PathPointEvaluator(keyframes);
    }

    @Override
    public List<Keyframe2<PointF>> getKeyframes() {
        return keyframes;
    }
}
