/*
 * Static wrappers over android.util.Log at the debug, info and error levels. Several names share
 * one level: log, d and debug are the same call, as are i and info.
 */
package unnamed;

import android.util.Log;

/**
 * 日志
 */
public class Logger2 {

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs a named step of a flow with its value, under one tag. */
    public static void logEvent(String event, String value) {
        // Unlike the other methods, this one uses a fixed tag and puts the caller's first argument
        // into the message.
        Log.i("AppEvent", event + " : " + value);
    }
}
