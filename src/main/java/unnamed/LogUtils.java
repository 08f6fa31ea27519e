package unnamed;

/**
 * The same log as {@link Logger2}.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Logger2.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger2.error(tag, msg);
    }
}
