/*
 * Integer keyframe animation: a keyframe's value comes from valueCallback when it is set and
 * returns non-null, and otherwise from linear interpolation between the keyframe's start and end
 * values. getCurrentIntValue applies this to the current keyframe at the interpolated progress.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation2 extends BaseValueAnimation<Integer> {

    public IntegerKeyframeAnimation2(List<Keyframe2<Integer>> keyframes) {
        super(keyframes);
    }

    public int getIntValue(Keyframe2<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        int startValue = keyframe.startValue;
        int endValue = keyframe.endValue.intValue();
        if (valueCallback != null) {
            Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
                    startValue, endValue, keyframeProgress, getLinearCurrentKeyframeProgress(),
                    getInterpolatedProgress());
            if (value != null) {
                return value;
            }
        }

        // Progress is clamped before interpolating, and lerpInt truncates: start 10 and end 20
        // give 20 at progress 1.3 and 15 at 0.55.
        return GeometryUtils.lerpInt(startValue, endValue, GeometryUtils.clampFloat(keyframeProgress, 0f, 1f));
    }

    public int getCurrentIntValue() {
        return getIntValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    @Override
    Integer getValue(Keyframe2<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }
}
