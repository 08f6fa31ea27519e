/*
 * Throws a NullPointerException naming the argument when it is null; otherwise returns the
 * argument unchanged.
 */
package unnamed;

public final class Preconditions {

    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " == null");
        }
        return reference;
    }
}
