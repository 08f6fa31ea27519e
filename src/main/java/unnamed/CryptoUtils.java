/*
 * Byte helpers around one lazily created SecureRandom: a random key, random byte strings,
 * little-endian encoders, array concatenation and unpadded Base64. getKey caches its key for the
 * process, and every random method draws from getSecureRandom.
 */
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class CryptoUtils {
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
    public static volatile SecureRandom secureRandom = null;
    private static String key;

    /**
     * The AES key this process encrypts with: 16 characters from 12 random bytes.
     */
    public static synchronized String getKey() {
        // Synchronized, so concurrent first calls still produce a single cached key.
        if (key == null) {
            byte[] b = new byte[12];
            getSecureRandom().nextBytes(b);
            key = encodeBase64(b);
        }
        return key;
    }

    public static byte[] randomTwoBytes() {
        byte[] b = new byte[2];
        getSecureRandom().nextBytes(b);
        return b;
    }

    public static byte[] randomFourBytes() {
        byte[] b = new byte[4];
        getSecureRandom().nextBytes(b);
        return b;
    }

    public static byte[] concat(byte[]... content) {
        int length = 0;
        for (byte[] c : content) {
            length += c.length;
        }
        // With no arguments result stays null and null is returned; otherwise the first array is
        // copied padded to the total length, e.g. {1,2},{3} gives {1,2,0}, then {1,2,3}.
        byte[] result = null;
        int offset = 0;
        for (byte[] c : content) {
            if (null == result) {
                result = Arrays.copyOf(c, length);
                offset = c.length;
            } else {
                System.arraycopy(c, 0, result, offset, c.length);
                offset += c.length;
            }
        }
        return result;
    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static byte[] byteToBytes(byte b) {
        return new byte[]{b};
    }

    public static byte[] shortToBytes(short s) {
        // Little-endian: 0x1234 becomes {0x34, 0x12}.
        return new byte[]{(byte) s, (byte) (s >> 8)};
    }

    public static byte[] charsToBytes(char c1, char c2) {
        // Keeps only the low 8 bits of each char, so 0x0141 becomes 0x41.
        return new byte[]{(byte) (c1 & 0xFF), (byte) (c2 & 0xFF)};
    }

    public static byte[] longToBytes(long l) {
        // Eight bytes, least significant first.
        return new byte[]{(byte) l, (byte) (l >> 8), (byte) (l >> 16), (byte) (l >> 24), (byte) (l >> 32), (byte) (l >> 40), (byte) (l >> 48), (byte) (l >> 56)};
    }

    public static SecureRandom getSecureRandom() {
        if (secureRandom != null) {
            return secureRandom;
        }
        // Double-checked on the volatile field, so only one instance is ever published.
        synchronized (CryptoUtils.class) {
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }

}
