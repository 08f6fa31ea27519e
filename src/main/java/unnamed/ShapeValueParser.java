/*
 * Static helpers that read colors, points, point lists and single floats from a Lottie JSON
 * reader. They accept several encodings and skip any extra elements.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeValueParser {
  private static final JsonReader.Options XY_NAMES = JsonReader.Options.of("x", "y");

  // Colors are read straight from an array of numbers in the range 0..1.
  @ColorInt
  static int parseColor(JsonReader reader) throws IOException {
    reader.beginArray();
    // Components in the range 0..1 are scaled to 0..255 and truncated. For example, 0.5 becomes
    // 127.
    int r = (int) (255 * reader.nextDouble());
    int g = (int) (255 * reader.nextDouble());
    int b = (int) (255 * reader.nextDouble());

    // A fourth element, if present, is skipped, and alpha is always set to 255.
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return Color.argb(255, r, g, b);
  }

  static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    // The kind of the next token decides the encoding: bare numbers, an array or an object.
    switch (reader.peek())  {
      case NUMBER:
        return parseNumberPoint(reader, scale);
      case BEGIN_ARRAY:
        return parseArrayPoint(reader, scale);
      case BEGIN_OBJECT:
        return parseObjectPoint(reader, scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
    }
  }

  static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();

    reader.beginArray();
    // Each point must sit in its own nested array. The loop stops at the first token that is not
    // an array.
    while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      points.add(parsePoint(reader, scale));
      reader.endArray();
    }
    reader.endArray();

    return points;
  }

  static float parseFloat(JsonReader reader) throws IOException {
    JsonReader.Token token = reader.peek();
    switch (token) {
      case NUMBER:
        return (float) reader.nextDouble();
      // For the array form only the first element counts, so [3, 7] gives 3.
      case BEGIN_ARRAY:
        reader.beginArray();
        float val = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return val;
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
  }

  private static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
    float x = 0;
    float y = 0;


    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(XY_NAMES)) {
        case 0:
          x = parseFloat(reader);
          break;
        case 1:
          y = parseFloat(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // A missing "x" or "y" stays 0 before scaling.
    return new PointF(x * scale, y * scale);
  }

  private static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
    float x = 0;
    float y = 0;


    reader.beginArray();
    x = (float) reader.nextDouble();
    y = (float) reader.nextDouble();
    // Elements after the first two are skipped, so [1, 2, 9] with a scale of 2 gives (2, 4).
    while (reader.peek() != JsonReader.Token.END_ARRAY) {
      reader.skipValue();
    }
    reader.endArray();

    return new PointF(x * scale, y * scale);
  }

  /**
   * Expects the reader to be inside an array already. It reads two numbers and skips the rest, but
   * leaves the closing bracket for the caller, as parsePointList does.
   */
  private static PointF parseNumberPoint(JsonReader reader, float scale) throws IOException {
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();

    while (reader.hasNext()) {
      reader.skipValue();
    }
    return new PointF(x * scale, y * scale);
  }
}
