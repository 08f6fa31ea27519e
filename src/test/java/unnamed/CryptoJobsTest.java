/*
 * Runs each crypto helper through a round trip or a known output: AES strings, RSA encryption and
 * signing, DES with a salt, SHA-1 and the text codec, byte layouts, and DecryptingInputStream. For
 * the stream, seal builds the input as AES/CTR ciphertext followed by a 16-byte cut of the
 * plaintext's SHA-256. HostCipher undoes exactly that, so the stream's reading and final tag check
 * run on the JVM.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.facebook.crypto.cipher.NativeGCMCipher;
import com.facebook.crypto.cipher.NativeGCMCipherException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CryptoJobsTest {
    /**
     * 16 ASCII characters give 16 bytes, a valid AES-128 key for ctr() as well.
     */
    private static final String KEY16 = "a1b2c3d4e5f6g7h8";

    @Test
    public void aesStringRoundTripsAndRejectsShortKeys() {
        String sealed = AesUtils.encryptString("成语闯关 level 12", KEY16);
        assertNotEquals("成语闯关 level 12", sealed);
        assertEquals("成语闯关 level 12", AesUtils.decryptString(sealed, KEY16));
        // A five-character key makes encryption throw.
        assertThrows(RuntimeException.class, () -> AesUtils.encryptString("x", "short"));
    }

    @Test
    public void rsaEncryptsForThePrivateKeyAndSignsVerifiably() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // Keys travel as Base64 of their encoded forms; NO_WRAP keeps each on one line.
        String pub = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String priv = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);

        String sealed = RsaUtils.encryptByPublicKey("uid=42", pub);
        assertEquals("uid=42", RsaUtils.decryptByPrivateKey(sealed, priv));

        // Checked with the JDK over the same UTF-8 bytes, so RsaUtils.sign must produce a
        // SHA256WithRSA signature of them.
        Signature verifier = Signature.getInstance("SHA256WithRSA");
        verifier.initVerify(pair.getPublic());
        verifier.update("签名".getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.decode(RsaUtils.sign("签名", priv), Base64.DEFAULT)));
        // For a key string it cannot use, sign returns null instead of throwing.
        assertNull(RsaUtils.sign("x", "bm90IGEga2V5"));
    }

    @Test
    public void desRoundTripsAndGivesNullForABadKey() {
        // A 24-character key works; the five-character key below yields null.
        String key = "0123456789abcdef01234567";
        String sealed = DesCipher.encryptToString(key, "hello idiom", "salt");
        assertEquals("hello idiom", DesCipher.decryptToString(key, sealed, "salt"));
        assertNull(DesCipher.encryptToString("short", "hello", "salt"));
    }

    @Test
    public void digestsAndTextCodec() {
        // SHA-1 of "abc" as 40 lowercase hex characters.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Sha1Util.sha1("abc"));
        assertNull(Sha1Util.sha1(""));
        Codec codec = new Codec();
        assertEquals("成语", codec.decode(codec.encode("成语")));
        assertEquals("成语", codec.decodeBytes("成语".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void byteHelpersLayOutTheirBytes() {
        // intToBytes is big-endian: 258 = 0x0102 gives 0,0,1,2. shortToBytes and longToBytes are
        // little-endian: 0x1234 gives 0x34 then 0x12.
        assertArrayEquals(new byte[]{0, 0, 1, 2}, ByteUtils.intToBytes(258));
        assertArrayEquals(new byte[]{0x34, 0x12}, CryptoUtils.shortToBytes((short) 0x1234));
        assertArrayEquals(new byte[]{1, 0, 0, 0, 0, 0, 0, 0}, CryptoUtils.longToBytes(1L));
        assertArrayEquals(new byte[]{1, 2, 3}, CryptoUtils.concat(new byte[]{1, 2}, new byte[]{3}));
        // encodeBase64 leaves out padding: bytes 1,2 give "AQI", not "AQI=". toHexString on the
        // holder yields the same text.
        assertEquals("AQI", CryptoUtils.encodeBase64(new byte[]{1, 2}));
        assertEquals("AQI", new ByteArrayHolder(new byte[]{1, 2}).toHexString());
        assertEquals(4, CryptoUtils.randomFourBytes().length);
    }

    /**
     * conceal's native library (built for Android) does not load on this host, so the stream runs
     * over a NativeGCMCipher whose update is AES/CTR and whose final step checks a SHA-256 tag.
     */
    @Test
    public void decryptingStreamDecryptsAndChecksTheTagAtTheEnd() throws Exception {
        byte[] plain = "idiom data that spans more than one read buffer".getBytes(StandardCharsets.UTF_8);
        // The plaintext is longer than the 7-byte buffer, so the stream is read across many calls.
        byte[] sealed = seal(plain);

        HostCipher cipher = new HostCipher();
        // 16 matches the tag length that seal appends.
        DecryptingInputStream in = new DecryptingInputStream(new ByteArrayInputStream(sealed), cipher, 16);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[7];
        int n;
        while ((n = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        assertArrayEquals(plain, out.toByteArray());
        // Reading to the end and closing destroys the cipher.
        assertTrue(cipher.destroyed);

        // Flips a bit in the last byte, which lies in the tag: the body still decrypts, but the
        // final check fails and the stream reports an IOException.
        sealed[sealed.length - 1] ^= 1;
        HostCipher tampered = new HostCipher();
        DecryptingInputStream bad = new DecryptingInputStream(new ByteArrayInputStream(sealed), tampered, 16);
        assertThrows(IOException.class, () -> {
            while (bad.read(buffer, 0, buffer.length) != -1) {
            }
        });
        // The cipher is destroyed on the failing path as well.
        assertTrue(tampered.destroyed);
    }

    private static byte[] seal(byte[] plain) throws Exception {
        // CTR without padding keeps the body exactly as long as the plaintext, so the tag is the
        // last 16 bytes.
        byte[] body = ctr().doFinal(plain);
        byte[] tag = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(plain), 16);
        return CryptoUtils.concat(body, tag);
    }

    private static Cipher ctr() throws Exception {
        Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
        // seal and HostCipher share this key and IV, so they produce the same keystream.
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY16.getBytes(), "AES"), new IvParameterSpec(new byte[16]));
        return c;
    }

    private static final class HostCipher extends NativeGCMCipher {
        /**
         * In CTR, applying the keystream again to the ciphertext restores the plaintext, so this
         * encrypt-mode cipher decrypts.
         */
        private final Cipher ctr;
        private final MessageDigest digest;
        /**
         * Set by destroy so the test can check the stream released the cipher.
         */
        boolean destroyed;

        HostCipher() throws Exception {
            super(() -> { });
            ctr = ctr();
            digest = MessageDigest.getInstance("SHA-256");
        }

        @Override
        public int update(byte[] data, int offset, int dataLen, byte[] output, int outputOffset) {
            byte[] plain = ctr.update(data, offset, dataLen);
            System.arraycopy(plain, 0, output, outputOffset, plain.length);
            // Hashes the recovered plaintext, which is what seal hashed to build the tag.
            digest.update(plain);
            return plain.length;
        }

        @Override
        public void decryptFinal(byte[] tag, int tagLen) throws NativeGCMCipherException {
            // digest() finishes the hash; its first 16 bytes must equal the tagLen bytes the
            // stream passes in.
            if (!Arrays.equals(Arrays.copyOf(digest.digest(), 16), Arrays.copyOf(tag, tagLen))) {
                throw new NativeGCMCipherException("tag mismatch");
            }
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
