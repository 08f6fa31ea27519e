/*
 * Helpers for inflating gzip bytes into a string and for closing streams without throwing.
 * gunzipToString returns null for null, empty or undecodable input, so callers must check for
 * null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtils {

    /**
     * Returns false only when close throws; a null argument counts as success.
     */
    public static boolean closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
                return true;
            } catch (IOException ignored) {
                return false;
            }
        }
        return true;
    }


    public static String gunzipToString(byte[] gzipStringData, String charsetName) {
        // Null or empty input gives null rather than an empty string.
        if (gzipStringData == null || gzipStringData.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(gzipStringData);
        GZIPInputStream gzipInputStream = null;
        try {
            gzipInputStream = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            // Copies in 256-byte chunks until read returns -1 at the end of the stream.
            while ((n = gzipInputStream.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            gzipInputStream.close();
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so it also ends in the null branch.
            return out.toString(charsetName);
        } catch (IOException e) {
            closeQuietly(gzipInputStream);
            closeQuietly(in);
            closeQuietly(out);
            return null;
        }
    }

}
