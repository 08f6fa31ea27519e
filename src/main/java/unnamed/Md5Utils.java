/*
 * Computes the MD5 of a whole file by memory-mapping it and turns digests into uppercase
 * hexadecimal. fileMd5 returns an empty string both when the file is missing and when hashing
 * fails, so callers cannot tell the two cases apart from the result.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String toHex(byte[] bytes) {
        char[] result;
        // Each byte takes two characters; an empty array gives an empty string.
        char[] chars = new char[bytes.length << 1];
        char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int charIndex = 0;
        int byteIndex = 0;
        do {
            result = chars;
            if (byteIndex >= bytes.length) break;
            // The byte is sign-extended before the unsigned shift, but the mask keeps only the
            // high nibble. Example: byte 0xAB writes 'A' and then 'B' on the next line.
            result[charIndex] = digits[bytes[byteIndex] >>> 4 & 15];
            chars[charIndex + 1] = digits[bytes[byteIndex] & 15];
            ++byteIndex;
            charIndex += 2;
        } while (true);
        return new String(result);
    }

    public static String fileMd5(File file) {
        MappedByteBuffer byteBuffer;
        String strfinal = "";
        if (!file.exists()) {
            return strfinal;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The whole file is mapped read-only from offset 0, so all of it is hashed in a single
            // update.
            byteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest mD5Digest = MessageDigest.getInstance("MD5");
            mD5Digest.update(byteBuffer);
            strfinal = Md5Utils.toHex(mD5Digest.digest());
            return strfinal;
        }
        catch (NoSuchAlgorithmException | IOException exception) {
            exception.printStackTrace();
            return strfinal;
        }
        finally {
            // The stream is closed on every path, including early returns; a failure while closing
            // is ignored.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                }
                catch (IOException iOException) {}
            }
        }
    }
}
