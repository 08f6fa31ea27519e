/*
 * Encodes text to Base64 over its UTF-8 bytes and decodes it back, passing null through in both
 * directions.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Text to Base64 and back, UTF-8.
 */
public final class TextCodec {

    public static String encode(String str) {
        if (str == null) {
            return null;
        }
        // NO_WRAP keeps the encoded output on one line.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String str) {
        if (str == null) {
            return null;
        }
        // Malformed Base64 input makes decode throw an IllegalArgumentException.
        return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
