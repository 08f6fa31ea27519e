/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding under 16-byte keys. The string
 * methods UTF-8 encode the text and the key, derive the IV from the key string through ivFor, and
 * carry the ciphertext as Base64 text. Because encryptString and decryptString both call ivFor, a
 * string encrypted with a key decrypts only with that same key string. Cipher errors are printed
 * and rethrown as RuntimeException.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    /**
     * 对数据进行AES加密
     *
     * @param data 待加密的数据
     * @param key  密钥 (key的长度需要为16个字节)
     * @param iv   偏移量　长度16
     */
    public static byte[] encryptAes(byte[] data, byte[] key, byte[] iv) {
        Preconditions.checkNotNull(data, "data");
        Preconditions.checkNotNull(key, "key");
        // Only 16-byte keys (AES-128) pass; this check runs before the try, so its exception is
        // not wrapped as "encrypt fail!".
        if (key.length != 16) {
            throw new RuntimeException("Invalid AES key length (must be 16 bytes)");
        }

        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV must be 16 bytes, the AES block size; any other length makes init throw, and
            // the catch below rethrows that as "encrypt fail!".
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));  //生成加密解密需要的iv向量
            // Output is the input padded up to the next multiple of 16, adding a whole block when
            // the input is already aligned: 20 bytes give 32, and 16 bytes also give 32.
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("encrypt fail!", e);
        }
    }

    /**
     * 对字符串数据进行AES加密
     *
     * @param data 待加密的数据
     * @param key  密钥 (key的长度需要为16个字节)
     */
    public static String encryptString(String data, String key) {
        try {
            byte[] result;
            // The IV depends only on the key, so the same text and key always produce the same
            // ciphertext.
            String newKey = ivFor(key);
            result = encryptAes(data.getBytes("UTF-8"), key.getBytes("UTF-8"), newKey.getBytes("UTF-8"));
            // The Base64 bytes are turned into a String with the platform default charset.
            return new String(Base64Util.encode(result));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("encrypt fail!", e);
        }
    }

    /**
     * The IV that encryptString and decryptString use for a key.
     */
    private static String ivFor(String key) {
        String newKey;
        // Keys that are empty or have 12 or fewer characters serve as the IV unchanged. Longer
        // keys are split after the ninth character, each part is reversed, the reversed tail goes
        // before the reversed head, and every '6' becomes 'e'. For example, "0123456789abcdef"
        // gives head "876543210" and tail "fedcba9", which join as "fedcba9876543210" and end as
        // "fedcba987e543210". The length is kept, so a 16-character key yields a 16-character IV.
        if (!TextUtils.isEmpty(key) && key.length() > 12) {
            String stubPre = "";
            String stubAfter = "";
            String pre = key.substring(0, 9);
            char[] pr1 = null;
            if (!TextUtils.isEmpty(pre)) {
                pr1 = pre.toCharArray();
                if (pr1 != null) {
                    for (int x = pr1.length - 1; x >= 0; x--) {
                        stubPre = stubPre + pr1[x];
                    }
                }
            }
            String after = key.substring(9);
            if (!TextUtils.isEmpty(after)) {
                char[] ax = after.toCharArray();
                if (ax != null) {
                    for (int y = ax.length - 1; y >= 0; y--) {
                        stubAfter = stubAfter + ax[y];
                    }
                }
            }
            if (!TextUtils.isEmpty(stubPre) && !TextUtils.isEmpty(stubAfter)) {
                newKey = stubAfter + stubPre;
            } else {
                newKey = key;
            }
            if (!TextUtils.isEmpty(newKey)) {
                newKey = newKey.replace("6", "e");
            }
        } else {
            newKey = key;
        }
        return newKey;
    }

    /**
     * 对数据进行AES解密
     *
     * @param data 加密后的数据
     * @param key  密钥 (key的长度需要为16个字节)
     */
    public static byte[] decryptAes(byte[] data, byte[] key) {
        // Uses the key bytes as the IV too, so this only reverses encryption that used the key as
        // its IV.
        return decryptAes(data, key, key);
    }

    public static byte[] decryptAes(byte[] data, byte[] key, byte[] iv) {
        Preconditions.checkNotNull(data, "data");
        Preconditions.checkNotNull(key, "key");
        if (key.length != 16) {
            throw new RuntimeException("Invalid AES key length (must be 16 bytes)");
        }
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("decrypt fail!", e);
        }
    }

    /**
     * 对数据进行AES解密
     *
     * @param data 加密后的数据
     * @param key  密钥 (key的长度需要为16个字节)
     */
    public static String decryptString(String data, String key) {
        try {
            // data.getBytes() uses the default charset, which is enough for Base64's ASCII
            // characters; the IV comes from ivFor exactly as in encryptString.
            byte[] result = decryptAes(Base64Util.decode(data.getBytes()), key.getBytes("UTF-8"), ivFor(key).getBytes("UTF-8"));
            return new String(result, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("decrypt fail!", e);
        }
    }
}
