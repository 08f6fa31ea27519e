package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class KeyframeParser {

    static com.airbnb.lottie.parser.moshi.JsonReader.Options keyName = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("k");

    /**
     * Parses the keyframes stored under "k" in the current JSON object.
     *
     */
     static <T> List<Keyframe2<T>> parseKeyframes(
            com.airbnb.lottie.parser.moshi.JsonReader reader, com.airbnb.lottie.LottieComposition composition, float scale, ValueParser<T> valueParser, boolean isShape) throws IOException {
        List<Keyframe2<T>> keyframes = new ArrayList<>();

        // A STRING token here is an expression, which is not parsed: a warning is recorded and an
        // empty list is returned without linking.
        if (reader.peek() == com.airbnb.lottie.parser.moshi.JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            // Only the "k" entry, option index 0, is parsed; the value of any other name is
            // skipped.
            if (reader.selectName(keyName) != 0) {
                reader.skipValue();
            } else {
                if (reader.peek() == com.airbnb.lottie.parser.moshi.JsonReader.Token.BEGIN_ARRAY) {
                    reader.beginArray();
                    // A number right after the bracket means the whole array is one static value,
                    // parsed once as not animated; otherwise each element is an animated keyframe.
                    if (reader.peek() == com.airbnb.lottie.parser.moshi.JsonReader.Token.NUMBER) {
                        // For properties in which the static value is an array of numbers.
                        keyframes.add(KeyframeValueParser.parse(reader, composition, scale, valueParser, false, isShape));
                    } else {
                        while (reader.hasNext()) {
                            keyframes.add(KeyframeValueParser.parse(reader, composition, scale, valueParser, true, isShape));
                        }
                    }
                    reader.endArray();
                } else {
                    // A value that is not an array is a single static keyframe.
                    keyframes.add(KeyframeValueParser.parse(reader, composition, scale, valueParser, false, isShape));
                }
            }
        }
        reader.endObject();
        linkKeyframes(keyframes);
        return keyframes;
    }

    /**
     * Sets the end frame on each keyframe to be the start frame of the next one.
     */
    public static <T> void linkKeyframes(List<? extends Keyframe2<T>> keyframes) {
        // Each keyframe ends where the next starts: start frames 0, 10 and 25 give end frames 10
        // and 25. An end value is filled in only when missing, and a path keyframe then rebuilds
        // its path.
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            Keyframe2<T> keyframe = keyframes.get(i);
            Keyframe2<T> nextKeyframe = keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).initPath();
                }
            }
        }

        if (size == 0) {
            return;
        }

        // A lone keyframe is always kept, even when it lacks values.
        Keyframe2<T> lastKeyframe = keyframes.get(size - 1);
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            // The only purpose the last keyframe has is to provide the end frame of the previous
            // keyframe. So if there is nothing there but an end frame, then it has no use.
            keyframes.remove(lastKeyframe);
        }
    }

}
