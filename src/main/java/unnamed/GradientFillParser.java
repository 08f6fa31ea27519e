/*
 * Reads one gradient fill object from a Lottie JSON stream, key by key, and builds a GradientFill
 * from it. Unknown keys are skipped. When no opacity is given, a constant opacity of 100 is used,
 * and the fill type starts as WINDING.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

class GradientFillParser {

  /**
   * The index of each name in this list is the case number the switch below uses.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");

  private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("p", "k");

  static com.airbnb.lottie.model.content.GradientFill parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition)
          throws IOException {
    Path.FillType fillType = Path.FillType.WINDING;
    String name = null;
    IntegerKeyframeAnimation opacity = null;
    GradientType gradientType = null;
    DashPattern colorAnimation = null;
    FloatKeyframes startPoint = null;
    FloatKeyframes endPoint = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // points keeps -1 unless "p" is read before "k" in the same object, because the color
          // keyframes are parsed with whatever value points holds at that moment.
          int points = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
              case 0:
                points = reader.nextInt();
                break;
              case 1:
                colorAnimation = KeyframeParsers.parseDashPattern(reader, composition, points);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          opacity = KeyframeParsers.parseIntegerAnimation(reader, composition);
          break;
        case 3:
          // The value 1 selects LINEAR and every other value selects RADIAL. If "t" is absent,
          // gradientType stays null.
          gradientType =
                  reader.nextInt() == 1
                          ? GradientType.LINEAR
                          : GradientType.RADIAL;
          break;
        case 4:
          startPoint = KeyframeParsers.parseFloatKeyframes(reader, composition);
          break;
        case 5:
          endPoint = KeyframeParsers.parseFloatKeyframes(reader, composition);
          break;
        case 6:
          // The value 1 keeps WINDING and any other value gives EVEN_ODD.
          fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // A single keyframe at 100 stands in for a missing opacity.
    if (opacity == null) {
      // Default to fully opaque
      opacity =
              new IntegerKeyframeAnimation(
                      Collections.singletonList(new Keyframe2<Integer>(100)));
    }

    return new com.airbnb.lottie.model.content.GradientFill(
            name,
            gradientType,
            fillType,
            colorAnimation,
            opacity,
            startPoint,
            endPoint,
            null ,
            null ,
            hidden);
  }
}
