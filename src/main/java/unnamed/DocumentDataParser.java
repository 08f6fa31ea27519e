/*
 * Reads a Lottie text document object from JSON into DocumentData through a stateless singleton
 * parser. parse walks the object's keys once and matches each against the NAMES table by position.
 * Keys that never appear keep their defaults, and unknown keys are skipped together with their
 * values. The result is built after endObject.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ValueParser<DocumentData> {
  public static final DocumentDataParser instance = new DocumentDataParser();

  private DocumentDataParser() {
  }

  /**
   * The order of these keys is the contract with the switch in parse: selectName returns the index
   * of the matched entry, so inserting or reordering a key shifts every case after it.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of(
      "t",  // value
      "f",  // fontName
      "s",  // fontSize
      "j",  // justify
      "tr", // tracking
      "lh", // lineHeight
      "ls", // baselineShift
      "fc", // fillColor
      "sc", // strokeColor
      "sw", // strokeWidth
      "of"  // strokeOverFill
  );

  @Override public DocumentData parse(
      JsonReader reader, float scale) throws IOException {
    // Justification stays CENTER when the j key is absent.
    DocumentData.Justification justification = DocumentData.Justification.CENTER;
    reader.beginObject();

    String text = null;
    String fontName = null;
    int fillColor = 0;
    int strokeColor = 0;
    float size = 0f;
    float lineHeight = 0f;
    float baselineShift = 0f;
    float strokeWidth = 0f;
    // The stroke is drawn over the fill unless the document sets of to false.
    boolean strokeOverFill = true;
    int tracking = 0;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          text = reader.nextString();
          break;
        case 1:
          fontName = reader.nextString();
          break;
        case 2:
          size = (float) reader.nextDouble();
          break;
        case 3:
          int justificationInt = reader.nextInt();
          // Any index outside 0 through CENTER's ordinal falls back to CENTER, so j = -1 or j = 99
          // both give CENTER. An in-range value picks the constant with that ordinal.
          if (justificationInt > DocumentData.Justification.CENTER.ordinal() || justificationInt < 0) {
            justification = DocumentData.Justification.CENTER;
          } else {
            justification = DocumentData.Justification.values()[justificationInt];
          }
          break;
        case 4:
          tracking = reader.nextInt();
          break;
        case 5:
          lineHeight = (float) reader.nextDouble();
          break;
        case 6:
          baselineShift = (float) reader.nextDouble();
          break;
        case 7:
          fillColor = ShapeValueParser.parseColor(reader);
          break;
        case 8:
          strokeColor = ShapeValueParser.parseColor(reader);
          break;
        case 9:
          strokeWidth = (float) reader.nextDouble();
          break;
        case 10:
          strokeOverFill = reader.nextBoolean();
          break;
        // An unlisted key makes selectName return -1, so both the name and its value must be
        // consumed to leave the reader at the next key.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    return new DocumentData(text, fontName, size, justification, tracking, lineHeight,
        baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill, null, null);
  }
}
