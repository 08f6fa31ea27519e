/*
 * Parses a Lottie layer transform from JSON into a Transform: anchor, position, scale, rotation,
 * opacity, start and end opacity, skew and skew angle. The transform may be its own JSON object or
 * sit inline in the object being read, and unknown keys are skipped. After parsing, the isEmpty
 * and isDefault checks turn each property that is absent or static at its identity value into
 * null, so Transform treats it as unset.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {
    /**
     * Inside the anchor object only the k key is parsed; any other key is skipped.
     */
    private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("k");
    /**
     * selectName returns an index into this list, so the case numbers in parse depend on this
     * order: a=0 anchor, p=1 position, s=2 scale, rz=3 and r=4 rotation, o=5 opacity, so=6 start
     * opacity, eo=7 end opacity, sk=8 skew, sa=9 skew angle.
     */
    private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

    /**
     * parse always leaves at least one keyframe in a parsed rotation, so index 0 can be read here.
     */
    private static boolean isEmptyRotation(FloatKeyframe rotation) {
        if (rotation == null) {
            return true;
        }
        return rotation.isStatic() && ((Float)((Keyframe2)rotation.getKeyframes().get(0)).startValue).floatValue() == 0.0f;
    }

    private static boolean isDefaultScale(ScaleKeyframeSource scaleKeyframeAnimation) {
        if (scaleKeyframeAnimation == null) {
            return true;
        }
        // A scale of (1, 1) changes nothing, so a static unit scale is dropped.
        return scaleKeyframeAnimation.isStatic() && ((ScaleXY)((Keyframe2)scaleKeyframeAnimation.getKeyframes().get(0)).startValue).equals(1.0f, 1.0f);
    }

    private static boolean isEmptySkewAngle(FloatKeyframe skewAngle) {
        if (skewAngle == null) {
            return true;
        }
        return skewAngle.isStatic() && ((Float)((Keyframe2)skewAngle.getKeyframes().get(0)).startValue).floatValue() == 0.0f;
    }

    private static boolean isEmptySkew(FloatKeyframe skew) {
        if (skew == null) {
            return true;
        }
        return skew.isStatic() && ((Float)((Keyframe2)skew.getKeyframes().get(0)).startValue).floatValue() == 0.0f;
    }

    private static boolean isEmptyAnchorPoint(PointKeyframeSource animatableValue) {
        if (animatableValue == null) {
            return true;
        }
        // An anchor at the origin changes nothing, so a static (0, 0) anchor is dropped.
        return animatableValue.isStatic() && ((PointF)((Keyframe2)animatableValue.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f);
    }

    private static boolean isEmptySplitPosition(KeyframeSource<PointF, PointF> keyframeAnimation) {
        if (keyframeAnimation == null) {
            return true;
        }
        // A SplitPathValue is never treated as empty. Its getKeyframes throws, and the instanceof
        // test comes first so that call is never reached.
        return !(keyframeAnimation instanceof SplitPathValue) && keyframeAnimation.isStatic() && ((PointF)((Keyframe2)keyframeAnimation.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f);
    }

    public static Transform parse(JsonReader reader, LottieComposition composition) throws IOException {
        // Remembers whether the transform had its own object, so the matching endObject runs only
        // in that case.
        boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (isObject) {
            reader.beginObject();
        }
        FloatKeyframe rotation = null;
        PointKeyframeSource anchorPoint = null;
        KeyframeSource<PointF, PointF> position = null;
        ScaleKeyframeSource scale = null;
        FloatKeyframe skew = null;
        FloatKeyframe skewAngle = null;
        IntegerKeyframeAnimation opacity = null;
        FloatKeyframe startOpacity = null;
        FloatKeyframe endOpacity = null;
        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // After a miss, the name is still unread, so skipName must come before
                        // skipValue.
                        if (reader.selectName(KEYFRAME_NAMES) != 0) {
                            reader.skipName();
                            reader.skipValue();
                            continue;
                        }
                        anchorPoint = PointKeyframeParser.parsePointKeyframes(reader, composition);
                    }
                    reader.endObject();
                    continue;
                case 1:
                    position = PointKeyframeParser.parsePositionKeyframes(reader, composition);
                    continue;
                case 2:
                    scale = KeyframeParsers.parseScale(reader, composition);
                    continue;
                // rz and r break out of the switch instead of continuing, so both reach the shared
                // rotation parsing after it; rz only adds a warning first.
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    break;
                case 4:
                    break;
                case 5:
                    opacity = KeyframeParsers.parseInteger(reader, composition);
                    continue;
                case 6:
                    startOpacity = KeyframeParsers.parseFloat(reader, composition, false);
                    continue;
                case 7:
                    endOpacity = KeyframeParsers.parseFloat(reader, composition, false);
                    continue;
                case 8:
                    skew = KeyframeParsers.parseFloat(reader, composition, false);
                    continue;
                case 9:
                    skewAngle = KeyframeParsers.parseFloat(reader, composition, false);
                    continue;
                default:
                    // Keys not in PROPERTY_NAMES are skipped together with their values.
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
            // "rz" and "r" both hold the rotation; a missing start value becomes 0
            rotation = KeyframeParsers.parseFloat(reader, composition, false);
            if (rotation.getKeyframes().isEmpty()) {
                // The padding keyframe holds 0 from frame 0 to the composition's end frame. Since
                // it is static zero, isEmptyRotation later turns it into null.
                rotation.getKeyframes().add(new Keyframe2<Float>(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.getEndFrame())));
            } else if (((Keyframe2)rotation.getKeyframes().get(0)).startValue == null) {
                rotation.getKeyframes().set(0, new Keyframe2<Float>(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.getEndFrame())));
            }
        }
        if (isObject) {
            reader.endObject();
        }
        // Each null here means the property is unset. Opacity, start opacity and end opacity are
        // passed as parsed, without this check.
        PointKeyframeSource resultAnchorPoint = isEmptyAnchorPoint(anchorPoint) ? null : anchorPoint;
        KeyframeSource<PointF, PointF> resultPosition = isEmptySplitPosition(position) ? null : position;
        FloatKeyframe resultRotation = isEmptyRotation(rotation) ? null : rotation;
        ScaleKeyframeSource resultScale = isDefaultScale(scale) ? null : scale;
        FloatKeyframe resultSkew = isEmptySkew(skew) ? null : skew;
        FloatKeyframe resultSkewAngle = isEmptySkewAngle(skewAngle) ? null : skewAngle;
        // The Transform constructor takes scale before rotation, unlike the order of the locals
        // above.
        return new Transform(resultAnchorPoint, resultPosition, resultScale, resultRotation, opacity, startOpacity, endOpacity, resultSkew, resultSkewAngle);
    }
}
