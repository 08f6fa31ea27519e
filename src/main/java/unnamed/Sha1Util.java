/*
 * Returns the lowercase hex SHA-1 of the string's UTF-8 bytes, which is 40 characters. It returns
 * null for input that StringUtils treats as empty, and also when hashing throws, because the
 * exception is swallowed.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * sha1加密
 **/
public final class Sha1Util {

    public static String sha1(String input) {
        String hash = null;
        try {
            if (StringUtils.isEmpty(input)) {
                return null;
            }
            MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            mDigest.update(input.getBytes("UTF-8"));
            byte[] result = mDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < result.length; i++) {
                // The %02x format pads each byte to two hex digits and prints negative bytes as
                // unsigned.
                sb.append(String.format("%02x", result[i]));
            }
            hash = sb.toString();
        } catch (Exception e) {
        }
        return hash;
    }
}
