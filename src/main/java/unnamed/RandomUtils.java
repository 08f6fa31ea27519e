/*
 * Static helpers for random draws and percentage checks, each wrapped in a try block that returns
 * a fixed fallback value if an exception occurs.
 */
package unnamed;

import android.util.Log;

import java.util.Random;

public class RandomUtils {
    public static int randomUpTo99() {
        try {
            // Math.random() lies in [0, 1), so this gives 1 to 99 inclusive; for example, 0.5
            // gives (int) 50.5 = 50.
            int randomNum = (int)(Math.random() * 99 + 1);
            Log.e("RandomUtils", "random num = " + randomNum);
            return randomNum;
        } catch (Exception e) {

        }
        return 11;
    }

    public static String pickDigit() {
        try {
            int[] digits = {1, 3, 4};
            Random rand = new Random();
            // nextInt(3) returns 0 to 2, so the result is "1", "3" or "4" with equal chance.
            int num = digits[rand.nextInt(3)];
            return String.valueOf(num);
        } catch (Exception e) {

        }
        return "1";
    }

    public static boolean isWithinPercent(int percent) {
        try {
            int randomNum = (int)(Math.random() * 99 + 1);
            Log.e("RandomUtils", "random num = " + randomNum + " percent = " + percent);
            // Draws run from 1 to 99, so a percent of 0 or less never passes and 99 or more always
            // does; percent 50 passes for draws 1 to 50.
            return randomNum <= percent;
        } catch (Exception e) {

        }
        return false;
    }

    public static int randomUpTo999() {
        try {
            // Same scheme as randomUpTo99, giving 1 to 999 inclusive.
            int randomNum = (int)(Math.random() * 999 + 1);
            Log.e("RandomUtils", "random num = " + randomNum);
            return randomNum;
        } catch (Exception e) {

        }
        return 123;
    }
}
