/*
 * Singleton parser that reads one float from JSON, multiplies it by the given scale and rounds to
 * the nearest int.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IntegerParser
implements ValueParser<Integer> {
    public static final IntegerParser INSTANCE = new IntegerParser();

    private IntegerParser() {
    }

    @Override
    public Integer parse(JsonReader jsonReader, float f) throws IOException {
        // Example: 2.4 with a scale of 2 gives 4.8, which rounds to 5.
        return Math.round(ShapeValueParser.parseFloat(jsonReader) * f);
    }
}
