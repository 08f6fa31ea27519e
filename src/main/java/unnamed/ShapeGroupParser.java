/*
 * Reads the fields of one JSON object from a Lottie JsonReader and builds a Repeater from them.
 * The reader must already be inside the object; the loop stops at its end without consuming it.
 * Keys map to NAMES by index: nm is the name, c and o are float keyframes, tr is a transform and
 * hd is the hidden flag. A missing key leaves null, or false for hidden.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeGroupParser {
  /**
   * The order here fixes the case numbers in the switch below.
   */
  private static JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "c", "o", "tr", "hd");

  static com.airbnb.lottie.model.content.Repeater parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition)
      throws IOException {
    String name = null;
    FloatKeyframe color = null;
    FloatKeyframe width = null;
    TransformModel transform = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = KeyframeParsers.parseFloatKeyframe(reader, composition, false);
          break;
        case 2:
          width = KeyframeParsers.parseFloatKeyframe(reader, composition, false);
          break;
        case 3:
          transform = TransformParser.parse(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          // Unknown keys must have their value skipped, or the next selectName would read a value
          // as a name.
          reader.skipValue();
      }
    }

    return new com.airbnb.lottie.model.content.Repeater(name, color, width, transform, hidden);
  }
}
