/*
 * Wraps a byte array in a public final field and renders it as text through
 * CryptoUtils.encodeBase64.
 */
package unnamed;

public class ByteArrayHolder {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    public final String toHexString() {
        return CryptoUtils.encodeBase64(this.bytes);
    }
}
