/*
 * RSA helpers that take and return Base64 text: private keys are parsed as PKCS#8, public keys as
 * X.509, and binary results are Base64 encoded. sign makes an SHA256withRSA signature and returns
 * null on any failure, while the encrypt and decrypt methods use RSA with PKCS#1 v1.5 padding and
 * throw on failure.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RsaUtils
 */

public class RsaUtils {


    /**
     * Invalid Base64 or a key that is not PKCS#8 RSA makes this throw.
     */
    public static PrivateKey loadPrivateKey(String privateKeyContentBase64) throws Exception {
        PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(Base64Util.decode(privateKeyContentBase64.getBytes()));
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePrivate(privateKeySpec);
    }

    /**
     * Same steps as loadPrivateKey, but for an X.509 encoded public key.
     */
    public static PublicKey loadPublicKey(String publicKeyContentBase64) throws Exception {
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(Base64Util.decode(publicKeyContentBase64.getBytes()));
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePublic(publicKeySpec);
    }

    /**
     * 私钥签名（SHA256WithRSA）
     *
     * @param privateKeyBase64 私钥
     * @return Base64字符串结果
     */
    public static String sign(String input, String privateKeyBase64) {
        try {
            // Repeats loadPrivateKey's steps inline, so key errors land in the catch below and
            // become null.
            PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(Base64Util.decode(privateKeyBase64.getBytes()));
            KeyFactory kf = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = kf.generatePrivate(privateKeySpec);

            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(privateKey);
            // The input is hashed as UTF-8 bytes; a verifier must use the same encoding.
            signature.update(input.getBytes("UTF-8"));
            byte[] bytes = signature.sign();
            return new String(Base64Util.encode(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptByPrivateKey(String contentBase64, String privateKeyContentBase64) throws Exception {
        PrivateKey privateKey = loadPrivateKey(privateKeyContentBase64);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // RSA in ECB mode handles a single block, so the decoded ciphertext must be one key-sized
        // block, for example 256 bytes for a 2048-bit key.
        byte[] resBytes = cipher.doFinal(Base64Util.decode(contentBase64.getBytes()));
        // Uses the platform default charset, matching content.getBytes() in encryptByPublicKey.
        return new String(resBytes);
    }


    /**
     * 公钥加密
     *
     * @param publicKeyContentBase64 公钥
     * @return Base64字符串
     */
    public static String encryptByPublicKey(String content, String publicKeyContentBase64) throws Exception {
        PublicKey publicKey = loadPublicKey(publicKeyContentBase64);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding takes 11 bytes, so a 2048-bit key accepts at most 245 bytes of
        // content; longer input throws.
        byte[] resBytes = cipher.doFinal(content.getBytes());
        // Base64 output is ASCII, so decoding it as UTF-8 is exact.
        return new String(Base64Util.encode(resBytes), "UTF-8");
    }
}
