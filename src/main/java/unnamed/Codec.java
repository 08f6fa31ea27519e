/*
 * Thin wrapper over TextCodec; decodeBytes first Base64-encodes the bytes with flag 2, then
 * decodes that string.
 */
package unnamed;

public class Codec {
    public String encode(String str) {
        return TextCodec.encode(str);
    }

    public String decode(String str) {
        return TextCodec.decode(str);
    }

    public String decodeBytes(byte[] bytes) {
        return TextCodec.decode(Base64Util.encodeToString(bytes, 2));
    }

}
