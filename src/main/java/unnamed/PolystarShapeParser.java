/*
 * Reads one polystar shape object from a Lottie JSON reader into a PolystarShape. Each key is
 * matched against PROPERTY_NAMES by index, and the switch reads the matching value; unrecognised
 * keys are skipped along with their values. Absent keys leave their value null and hidden false.
 * The reader must already be inside the object, since the loop neither opens nor closes it.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {

    /**
     * Positions here are the switch's case numbers, so reordering or inserting a name changes
     * which field each key fills.
     */
    private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of(
            "nm",
            "sy",
            "pt",
            "p",
            "r",
            "or",
            "os",
            "ir",
            "is",
            "hd"
    );

    static PolystarShape parse(
            JsonReader reader, LottieComposition composition)
            throws IOException {
        String name = null;
        PolystarShape.Type type = null;

        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    // Points, rotation and both roundness values pass false as the third argument,
                    // whereas the two radii use the two-argument overload, so the two groups are
                    // parsed differently.
                    points = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    position = AnimatablePathValueParser.parseSplitPath(reader, composition);
                    break;
                case 4:
                    rotation = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 5:
                    outerRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 6:
                    outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 8:
                    innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Dropping both the unknown key and its value lets the loop move on to the
                    // next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // The constructor takes inner radius before outer radius and inner roundedness before
        // outer roundedness, the reverse of the key order above.
        return new PolystarShape(
                name,
                type,
                points,
                position,
                rotation,
                innerRadius,
                outerRadius,
                innerRoundedness,
                outerRoundedness,
                hidden,
                false);
    }
}
