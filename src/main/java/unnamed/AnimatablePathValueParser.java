/*
 * Parses a Lottie position object. Its "k" entry holds a whole path value, and its "x" and "y"
 * entries hold separate float values; any other name is skipped. When "k" is present, its path
 * wins. Otherwise the two floats are combined into a split-dimension path value.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a position given either as one path value ("k") or as separate x and y values.
 */
class AnimatablePathValueParser {

    private static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

    static AnimatableValue<PointF, PointF> parseSplitPath(JsonReader reader, LottieComposition composition)
            throws IOException {
        AnimatableValue<PointF, PointF> path = null;
        AnimatableFloatValue xValue = null;
        AnimatableFloatValue yValue = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the index into NAMES, so case 0 is "k", 1 is "x" and 2 is "y";
            // any other name gives -1 and goes to default.
            switch (reader.selectName(NAMES)) {
                case 0:
                    // The fully qualified name is needed because this class has the same simple
                    // name as the library's parser.
                    path = com.airbnb.lottie.parser.AnimatablePathValueParser.parse(reader, composition);
                    break;
                case 1:
                    xValue = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 2:
                    yValue = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // With no "k", x and y are wrapped as read, each null if its entry was absent.
        return path != null ? path : new AnimatableSplitDimensionPathValue(xValue, yValue);
    }
}
