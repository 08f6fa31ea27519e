/*
 * Reads a merge-paths object from the JSON stream, taking its name, its numeric mode and its
 * hidden flag, and skips every other key.
 */
package unnamed;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class MergePathsParser {

  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");

  static MergePaths parse(JsonReader reader)
      throws IOException {
    String mn = null;
    // mode stays null if the object has no "mm" key.
    MergePaths.MergePathsMode mode = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          mn = reader.nextString();
          break;
        case 1:
          // The integer id is mapped to a mode by MergePaths.MergePathsMode.forId.
          mode = MergePaths.MergePathsMode.forId(reader.nextInt());
          break;
        case 2:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    return new MergePaths(mn, mode, hidden);
  }
}
