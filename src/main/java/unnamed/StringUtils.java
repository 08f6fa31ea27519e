/*
 * Returns true for null or a zero-length string; whitespace counts as content.
 */
package unnamed;

public final class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
