package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Cuts a path down to the part between a trim's start and end, shifted by its offset.
 */
final class TrimPathUtils {
    private static final PathMeasure pathMeasure = new PathMeasure();
    private static final Path segment = new Path();
    private static final Path wrapped = new Path();

    static void apply(Path path, TrimPathModifier trimPath) {
        if (trimPath == null || trimPath.isHidden()) {
            return;
        }
        // Start and end are percentages, the offset is in degrees of a full turn.
        float start = trimPath.getStart().getValue() / 100f;
        float end = trimPath.getEnd().getValue() / 100f;
        float offset = trimPath.getOffset().getValue() / 360f;
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        if (length == 0f || (start == 0f && end == 1f) || Math.abs(end - start) >= 1f) {
            return;
        }
        float from = (Math.min(start, end) + offset) * length;
        from = ((from % length) + length) % length;
        float to = from + Math.abs(end - start) * length;
        segment.reset();
        if (to <= length) {
            pathMeasure.getSegment(from, to, segment, true);
        } else {
            // The trimmed part runs past the end of the path and on from its start.
            pathMeasure.getSegment(from, length, segment, true);
            wrapped.reset();
            pathMeasure.getSegment(0f, to - length, wrapped, true);
            segment.addPath(wrapped);
        }
        path.set(segment);
    }
}
