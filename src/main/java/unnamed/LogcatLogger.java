/*
 * Lottie logger that writes to Logcat under the tag LOTTIE and prints debug output only while
 * L.DBG is set. Warnings are remembered in a static set shared by all instances, so each distinct
 * message is printed once per process. Errors are always printed.
 */
package unnamed;

import android.util.Log;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieLogger;

import java.util.HashSet;
import java.util.Set;

public class LogcatLogger implements LottieLogger {

    private static final Set<String> loggedMessages = new HashSet<>();

    /**
     * 打印 debug 日志和调试的时候打印日志
     */
    @Override
    public void debug(String message) {
        // Delegates with no throwable, so it follows the same L.DBG check.
        logDebug(message, null);
    }

    /**
     * 同一条警告只打印一次
     */
    @Override
    public void warning(String message, Throwable e) {
        // The check uses only the message text, so the same text with a different throwable is
        // still suppressed.
        if (loggedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, e);
        loggedMessages.add(message);
    }

    /**
     * 打印 debug 日志和调试的时候打印日志
     */
    public void logDebug(String msg, Throwable e) {
        if (L.DBG) {
            Log.d("LOTTIE", msg, e);
        }
    }

    @Override
    public void warning(String message) {
        warning(message, null);
    }

    /**
     * 打印 debug 日志和调试的时候打印日志
     */
    @Override
    public void debug(String message, Throwable exception) {
        if (L.DBG) {
            Log.d("LOTTIE", message, exception);
        }
    }

    @Override
    public void error(String message, Throwable exception) {
        Log.e("LOTTIE", message, exception);
    }
}
