package unnamed;

/**
 * Utility class to clear JVM system property
 */
public final class SystemPropertyClearer {


  /**
   * Any Throwable is swallowed, and the result is always an empty string, never the previous
   * value.
   */
  public static String clearProperty(String key) {
    try {
      System.clearProperty(key);
    } catch (Throwable ignored) {
    }
    return "";
  }
}
