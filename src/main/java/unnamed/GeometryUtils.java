/*
 * Static helpers for Lottie drawing: clamping, linear interpolation, floor modulo, point addition,
 * key-path resolution, and turning ShapeData into an android Path. createPath keeps the previous
 * vertex in the static tempPoint, which every call shares, so calls need to run one at a time.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class GeometryUtils {
    private static PointF tempPoint = new PointF();

    public static float clampFloat(float n, float min, float max) {
        return Math.max(min, Math.min(max, n));
    }

    public static void createPath(ShapeData shapeData, Path path) {
        path.reset();
        PointF initialPoint = shapeData.getInitialPoint();
        path.moveTo(initialPoint.x, initialPoint.y);
        tempPoint.set(initialPoint.x, initialPoint.y);

        for(int i = 0; i < shapeData.getCurves().size(); ++i) {
            CubicCurveData curveData = shapeData.getCurves().get(i);
            PointF cp1 = curveData.getControlPoint1();
            PointF cp2 = curveData.getControlPoint2();
            PointF vertex = curveData.getVertex();
            // A segment is drawn straight when its first control point sits on the previous vertex
            // and its second on the new vertex; for example, from (0,0) with controls (0,0) and
            // (10,0) to (10,0), lineTo(10,0) is used instead of cubicTo.
            if (!cp1.equals(tempPoint) || !cp2.equals(vertex)) {
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            } else {
                path.lineTo(vertex.x, vertex.y);
            }

            tempPoint.set(vertex.x, vertex.y);
        }

        if (shapeData.isClosed()) {
            path.close();
        }

    }

    public static int clampInt(int n, int min, int max) {
        return Math.max(min, Math.min(max, n));
    }

    private static int floorDivInt(int x, int y) {
        int q = x / y;
        // Integer division truncates toward zero, so when the signs differ and there is a
        // remainder the quotient is lowered by one: -7 / 2 gives -3, -3 * 2 is not -7, so the
        // result is -4.
        return (x ^ y) < 0 && q * y != x ? q - 1 : q;
    }

    static int floorModFloat(float x, float y) {
        // Both floats are truncated before the modulo, and the result takes the sign of y:
        // floorModFloat(-7.5f, 2f) works on -7 and 2 and returns -7 - 2 * -4 = 1.
        return floorModInt((int)x, (int)y);
    }

    private static int floorModInt(int x, int y) {
        return x - y * floorDivInt(x, y);
    }

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static double clampDouble(double n, double min, double max) {
        return Math.max(min, Math.min(max, n));
    }

    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath, DrawingContent content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }

    }

    public static boolean isInRange(float n, float min, float max) {
        return n >= min && n <= max;
    }

    public static int lerpInt(int a, int b, @FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float t) {
        // The cast truncates toward zero, so lerpInt(0, 10, 0.25f) gives 2, not 3; t is not
        // clamped here.
        return (int)((float)a + t * (float)(b - a));
    }

    public static float lerpFloat(float a, float b, @FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float t) {
        return a + t * (b - a);
    }

    public static double lerpDouble(double a, double b, @FloatRange(
            from = 0.0D,
            to = 1.0D
    ) double t) {
        return a + t * (b - a);
    }
}
