/*
 * Lenient number parsing that never throws. Null, empty or malformed strings give the default,
 * which is 0 unless one is supplied. A lowercase "0x" prefix switches to hexadecimal parsed
 * through a long, so hex values are integers even in parseFloat.
 */
package unnamed;

public class NumberParser {
    public NumberParser() {
        super();
    }

    public static int parseInt(String str) {
        return NumberParser.parseInt(str, 0);
    }

    public static int parseInt(String str, int defaultValue) {
        int result = defaultValue;
        if(str != null) {
            if (str.length() == 0) {
                return result;
            }

            // Only the lowercase prefix counts: "0X1F" goes to Integer.parseInt, fails and yields
            // the default.
            boolean isHex = str.startsWith("0x");
            if (isHex) {
                str = str.substring(2);
            }

            try {
                // Hex is parsed as a long and cast, so "0xFFFFFFFF" gives 4294967295, which
                // truncates to -1. More than eight hex digits keep only the low 32 bits.
                result = isHex ? ((int)Long.parseLong(str, 16)) : Integer.parseInt(str);
                return result;
            }
            catch(Exception e) {
                return result;
            }
        }

        return defaultValue;
    }

    public static float parseFloat(String str) {
        return NumberParser.parseFloat(str, 0);
    }

    /**
     * The default is taken as an int and widened, so fractional defaults are not possible.
     */
    public static float parseFloat(String str, int defaultValue) {
        float result = ((float)defaultValue);
        if(str != null && str.length() != 0) {
            boolean isHex = str.startsWith("0x");
            if(isHex) {
                str = str.substring(2);
            }

            try {
                // A hex string gives a whole-number float, so "0x1A" yields 26.0.
                result = !isHex ? Float.parseFloat(str) : ((int)Long.parseLong(str, 16));
            }
            catch(Exception e) {
                // malformed input keeps the default value
            }
        }

        return result;
    }
}
