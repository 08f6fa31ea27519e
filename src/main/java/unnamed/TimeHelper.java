/*
 * Returns the current wall-clock time in milliseconds since the epoch.
 */
package unnamed;

public class TimeHelper {

    public static long now() {
        return System.currentTimeMillis();
    }
}
