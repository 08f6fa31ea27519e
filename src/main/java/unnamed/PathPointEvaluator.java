/*
 * Interpolates a point along a keyframe's Path for an animation. A registered value callback can
 * supply the point first. Otherwise the path's length is measured and the point at progress times
 * that length is read. PathMeasure is re-pointed only when the keyframe changes, and the same
 * PointF instance is filled and returned on every call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointEvaluator extends BaseValueAnimation<PointF> {
    private final PointF point = new PointF();
    private final float[] coords = new float[2];
    private final PathMeasure pathMeasure;
    private PathKeyframe lastPath;

    public PathPointEvaluator(List<? extends Keyframe2<PointF>> list) {
        super(list);
        pathMeasure = new PathMeasure();
    }

    @Override
    public PointF getValue(Keyframe2<PointF> keyframe, float progress) {
        PathKeyframe pathKeyframe = (PathKeyframe)keyframe;
        Path path = pathKeyframe.getPath();
        // A keyframe without a path yields its start value unchanged.
        if (path == null) {
            return keyframe.startValue;
        }

        if (valueCallback != null) {
            PointF value = valueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, getLinearCurrentKeyframeProgress(), progress, getOverallProgress());
            if (value != null) {
                return value;
            }
        }

        // Comparing by reference resets PathMeasure only on a keyframe change, with forceClosed
        // false so open paths are not closed.
        if (lastPath != pathKeyframe) {
            pathMeasure.setPath(path, false);
            lastPath = pathKeyframe;
        }

        // Distance is length times progress: a 200-long path at progress 0.25 samples the point 50
        // along it.
        pathMeasure.getPosTan(pathMeasure.getLength() * progress, coords, null);
        point.set(coords[0], coords[1]);
        // The shared PointF is overwritten by the next call, so callers that keep a value must
        // copy it.
        return point;
    }
}
