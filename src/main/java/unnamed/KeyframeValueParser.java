/*
 * Parses one keyframe from a Lottie JSON reader into a Keyframe2. A non-animated value goes
 * straight to the given ValueParser. An animated one is read field by field, and its interpolator
 * is chosen by the hold flag and the easing points. The path tangents are scaled and set on the
 * keyframe after it is built.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one keyframe: a static value, or an object with its start frame ("t"), start and end values
 * ("s", "e"), easing control points ("o", "i"), hold flag ("h") and path tangents ("to", "ti").
 */
class KeyframeValueParser {

    /**
     * The order of these names fixes the case numbers in the switch below, "t" as 0 through "ti"
     * as 7, so adding a name means renumbering the cases.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");

    /**
     * isShape values are read with the same single easing as the others.
     */
    static <T> Keyframe2<T> parse(JsonReader reader, LottieComposition composition, float scale,
                                  ValueParser<T> valueParser, boolean animated, boolean isShape) throws IOException {
        // A static value has no keyframe object around it, so the reader is handed straight to the
        // value parser.
        if (!animated) {
            return new Keyframe2<>(valueParser.parse(reader, scale));
        }
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF cp1 = null;
        PointF cp2 = null;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // Any name not in NAMES reaches the default case and is skipped, which keeps the
            // reader in step with the object.
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Easing points are not scaled, unlike the path tangents in cases 6 and 7,
                    // which use the composition scale.
                    cp1 = ShapeValueParser.parsePoint(reader, 1f);
                    break;
                case 4:
                    cp2 = ShapeValueParser.parsePoint(reader, 1f);
                    break;
                case 5:
                    // Only the number 1 marks a hold; 0 or any other number leaves it off.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = ShapeValueParser.parsePoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = ShapeValueParser.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator;
        if (hold) {
            // A hold keyframe keeps its start value until the next one.
            endValue = startValue;
            interpolator = new LinearInterpolator();
        } else if (cp1 != null && cp2 != null) {
            // Only the x of each control point is clamped to 0..1 and y passes unchanged. For
            // example, o=(1.4,-0.2) becomes (1.0,-0.2).
            interpolator = PathInterpolatorCompat.create(
                    GeometryUtils.clampFloat(cp1.x, 0f, 1f), cp1.y, GeometryUtils.clampFloat(cp2.x, 0f, 1f), cp2.y);
        } else {
            // If either easing point is missing, the keyframe falls back to linear.
            interpolator = new LinearInterpolator();
        }
        Keyframe2<T> keyframe = new Keyframe2<>(composition, startValue, endValue, interpolator, startFrame, null);
        // The tangents are set after construction because the constructor takes none; PathKeyframe
        // copies them from here.
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }
}
