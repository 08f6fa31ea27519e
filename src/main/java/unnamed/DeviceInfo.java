/*
 * Declares the device identifiers and background-running flag that implementations must report.
 */
package unnamed;

public interface DeviceInfo {

    /**
     * imsi
     */
    String getSubscriberId ();

    /**
     * android id
     */
    String getAndroidId();

    boolean isBackgroundRunning();
}
