/*
 * Packs an int into four bytes, most significant first. For example, 258 gives {0, 0, 1, 2}.
 */
package unnamed;

/**
 * 描述: 数据处理
 */

public class ByteUtils {


    /**
     * Int型变量转换为长度为4的byte数组
     */
    public static byte[] intToBytes(int value) {
        byte src[] = new byte[4];
        src[3] = (byte) (value % 256);
        src[2] = (byte) ((value >> 8) % 256);
        src[1] = (byte) ((value >> 8 >> 8) % 256);
        src[0] = (byte) ((value >> 8 >> 8 >> 8) % 256);
        return src;
    }

}
