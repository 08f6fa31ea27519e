/*
 * Interpolates a point linearly between a keyframe's start and end values, writing the result into
 * one reused PointF.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * A point on the straight line between its keyframes' start and end points.
 */
public class StaticPointValue extends BaseKeyframeAnimation<PointF, PointF> {
    private final PointF point = new PointF();

    public StaticPointValue(List<Keyframe2<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    PointF getValue(Keyframe2<PointF> keyframe, float keyframeProgress) {
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;
        // Both ends are required, and a keyframe missing either one throws instead of returning a
        // partial point.
        if (start == null || end == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // For example, start (0,10) and end (20,30) at progress 0.25 give (5,15).
        point.set(GeometryUtils.lerpFloat(start.x, end.x, keyframeProgress),
                GeometryUtils.lerpFloat(start.y, end.y, keyframeProgress));
        return point;
    }
}
