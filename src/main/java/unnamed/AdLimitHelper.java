package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Once-a-day limits of ads and popups: each limit id has a preference key that holds the day it
 * was last used, written by the caller with {@link #getToday()} (or its number forms).
 */
public class AdLimitHelper {

    private static String keyOf(int id) {
        switch (id) {
            case 6:
                return "KEY_AD_USERWALLETVIEW";
            case 7:
                return "KEY_CP_AD_LIFE";
            case 8:
                return "KEY_CP_AD_PASS_RED";
            case 10:
                return "KEY_CP_AD_OPEN_ANSWER";
            case 11:
                return "KEY_EXIT_APP_TIPS";
            default:
                return "KEY_AD_LIMIT_" + id;
        }
    }

    /** Today as yyyyMMdd. */
    public static String getToday() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    public static String todayKey() {
        return getToday();
    }

    public static long getLimitValue() {
        return Long.parseLong(getToday());
    }

    public static int getCount() {
        return Integer.parseInt(getToday());
    }

    /** The day stored under the limit's key (kept as text) is today. */
    public static boolean isSameDay(int id) {
        return getToday().equals(SpHelper.INSTANCE.getString(keyOf(id), ""));
    }

    public static boolean isAllowed(int id) {
        return isSameDay(id);
    }

    /** The day stored under the limit's key (kept as a number) is today. */
    public static boolean isLimited(int id) {
        return SpHelper.INSTANCE.getInt(keyOf(id), 0) == getCount();
    }

    public static boolean isAdLimited(int id) {
        return SpHelper.INSTANCE.getLong(keyOf(id), 0L) == getLimitValue();
    }
}
