/*
 * Formats counts of seconds as clock text, either through TimeFormatter3 or as hours, minutes and
 * seconds.
 */
package unnamed;

import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeFormatter {

    /** Seconds as "mm:ss", see {@link TimeFormatter3#formatMinutesSeconds(int)}. */
    public static String formatSeconds(int seconds) {
        return TimeFormatter3.formatMinutesSeconds(seconds);
    }

    public static String formatSeconds(long seconds) {
        // The long is cast to int, so values outside the int range wrap.
        return formatSeconds((int) seconds);
    }

    /** Seconds as "HH:mm:ss". */
    public static String formatCountdown(int seconds) {
        // For example, 3725 gives 01:02:05; hours are not capped at 24.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
