/*
 * Formats doubles as decimal strings with Locale.CHINA symbols, building a new DecimalFormat on
 * each call.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatter {
    static {
        Locale locale = Locale.CHINA;
    }

    /**
     * '#' digits drop trailing zeros, so 3.10 gives "3.1" and 3.0 gives "3".
     */
    public static String formatUpToTwoDecimals( double number) {
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.CHINA));
        return df.format(number);
    }
    public static String formatThreeDecimals( double number) {
        // Always three places: 2.5 gives "2.500".
        DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.CHINA));
        return df.format(number);
    }
    public static String formatTwoDecimals( double number) {
        // Uses DecimalFormat's default HALF_EVEN rounding: 2 gives "2.00", and 0.125 gives "0.12".
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.CHINA));
        return df.format(number);
    }
}
