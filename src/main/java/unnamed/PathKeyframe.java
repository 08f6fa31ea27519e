/*
 * Copies a point keyframe and builds the Path between its start and end points: a cubic curve when
 * both tangents exist, a straight line otherwise.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * A point keyframe that moves along a path, a curve when it has control points, else a line.
 */
public class PathKeyframe extends Keyframe2<PointF> {
    @Nullable private Path path;

    public PathKeyframe(LottieComposition composition, Keyframe2<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator,
                keyframe.startFrame, keyframe.endFrame);
        // The tangents are copied before initPath because initPath reads them.
        pathCp1 = keyframe.pathCp1;
        pathCp2 = keyframe.pathCp2;
        initPath();
    }

    /**
     * Sets path to null first, so a call after the values change replaces any old path.
     */
    public void initPath() {
        path = null;
        // There is no path when either value is null or both points coincide, so getPath then
        // returns null.
        if (startValue == null || endValue == null || startValue.equals(endValue.x, endValue.y)) {
            return;
        }
        path = new Path();
        path.moveTo(startValue.x, startValue.y);
        if (pathCp1 != null && pathCp2 != null) {
            // The tangents are offsets: the first control point is relative to the start and the
            // second to the end. For example, start (0,0), end (10,0) and tangents (2,3) and
            // (-2,3) give control points (2,3) and (8,3).
            path.cubicTo(startValue.x + pathCp1.x, startValue.y + pathCp1.y,
                    endValue.x + pathCp2.x, endValue.y + pathCp2.y, endValue.x, endValue.y);
        } else {
            path.lineTo(endValue.x, endValue.y);
        }
    }

    @Nullable
    Path getPath() {
        return path;
    }
}
