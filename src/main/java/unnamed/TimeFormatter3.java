/*
 * Formats second counts as minutes and seconds, and timestamps with a caller-given pattern.
 * formatMinutesSeconds reuses one shared StringBuilder under the class lock. formatDate keeps one
 * SimpleDateFormat per thread and applies the requested pattern on each call, so threads never
 * share a formatter.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatter3 {
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();

    private static StringBuilder sharedBuilder;
    public static synchronized String formatMinutesSeconds(int time_sec) {
        // The builder is created on first use and cleared on later calls; synchronized stops two
        // callers from writing into it at once.
        if (sharedBuilder == null) {
            sharedBuilder = new StringBuilder();
        } else {
            sharedBuilder.delete(0, sharedBuilder.length());
        }
        int minutes_int = time_sec / 60;
        // Minutes pad to two digits but are never truncated: 125 seconds gives "02:05", and 6000
        // seconds gives "100:00".
        if (minutes_int > 0) {
            if (minutes_int >= 10) {
                sharedBuilder.append(minutes_int).append(":");
            } else {
                sharedBuilder.append("0").append(minutes_int).append(":");
            }
        } else {
            sharedBuilder.append("00:");
        }
        int seconds_int = time_sec % 60;
        if (seconds_int >= 10) {
            sharedBuilder.append(seconds_int);
        } else {
            sharedBuilder.append("0").append(seconds_int);
        }
        return sharedBuilder.toString();
    }

    private static SimpleDateFormat getFormat(String format) {
        SimpleDateFormat formatter = formatCache.get();
        if (formatter == null) {
            formatter = new SimpleDateFormat(format, Locale.getDefault());
            formatCache.set(formatter);
        } else {
            // The thread's instance keeps the last pattern, so each call must set its own before
            // formatting.
            formatter.applyPattern(format);
        }
        return formatter;
    }

    public static String formatDate(long timestamp, String format) {
        // The long is boxed and taken by DateFormat.format(Object) as epoch milliseconds.
        return getFormat(format).format(timestamp);
    }
}
