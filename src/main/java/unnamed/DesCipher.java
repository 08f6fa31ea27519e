/*
 * Encrypts and decrypts with triple DES in CBC mode with PKCS5 padding, using the raw bytes of a
 * string key and an IV that IvGenerator builds from the cipher and a salt. The string methods wrap
 * the byte methods, with Base64 text on the ciphertext side. Every method returns null instead of
 * throwing when any step fails.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加解密
 */
public class DesCipher {

    /**
     * Both directions read this at each call, so encryption and decryption match only while it is
     * unchanged.
     */
    public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    
    public static String encryptToString(String key, String source, String salt) {
    	String result = null;
    	try{
    		byte[] source1 = source.getBytes();
    		byte[] hex = DesCipher.encryptBytes(key, source1, salt);
    		result = Base64Util.encodeToString(hex, android.util.Base64.NO_WRAP);
    	}catch(Exception e){
    	}
		return result;
    }
    
    public static byte[] encryptBytes(String key, byte[] in, String salt) {
    	byte[] result = null;
    	try{
    		SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
	        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
	        // Initialize the cipher for encryption
	        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(IvGenerator.generateIv(cipher, salt)));
	        // Encrypt the cleartext
	        result = cipher.doFinal(in);
    	}catch(Exception e){
    		android.util.Log.e("DesCipher", "encryptBytes failed", e);
    	}
		return result;
    }
    
    public static String decryptToString(String key, String source, String salt) {
    	String result = null;
    	try{
    		// The input is Base64 text, and its decoded bytes go to decryptBytes.
    		byte[] data = DesCipher.decryptBytes(key, Base64Util.decode(source.getBytes()), salt);
    		result = new String(data);
    	}catch(Exception e){
    	}
		return result;
    }

    public static byte[] decryptBytes(String key, byte[] in, String salt) {
    	byte[] result = null;
    	try{
    		SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
	        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
	        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(IvGenerator.generateIv(cipher, salt)));
	        // Decrypt the ciphertext
	        result = cipher.doFinal(in);
    	}catch(Exception e){
    		android.util.Log.e("DesCipher", "decryptBytes failed", e);
    	}
		return result;
    }   
}
