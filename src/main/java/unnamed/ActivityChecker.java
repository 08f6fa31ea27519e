package unnamed;

import android.app.Activity;

/**
 * Whether an activity can still take results on screen.
 */
public class ActivityChecker {

    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
