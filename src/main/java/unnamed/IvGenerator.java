/*
 * Builds an IV as long as the cipher's block size. It fills a buffer of twice that length with the
 * low seven bits of the name's characters, cycling through the name, masks the second half, and
 * copies that second half over the random bytes.
 */
package unnamed;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class IvGenerator {

  public static byte[] generateIv(Cipher cipher, String cipherName) {
    byte IV[];
    byte NIV[];
    byte bytes[];
    int x;
    int i;
    SecureRandom random = new SecureRandom();
    int blockSize = cipher.getBlockSize();

    // An empty name is replaced by a random double written out as text, so the modulo on the
    // name's length never divides by zero.
    if (TextUtils.isEmpty(cipherName)) {
      Double value = Double.valueOf(random.nextDouble());
      cipherName = String.valueOf(value);
    }
    NIV = new byte[blockSize * 2];
    IV = new byte[blockSize];
    random.nextBytes(IV);
    for (i = 1; i < NIV.length; i++) {
      x = i % cipherName.length();
      int value = cipherName.codePointAt(x);
      NIV[i] = (byte) (value & 0x007F);
      if (i >= IV.length) {
        bytes = NIV;
        bytes[i] = (byte) (bytes[i] & NIV[0]);
      }
    }
    System.arraycopy(NIV, IV.length, IV, 0, blockSize);
    return IV;
  }
}
