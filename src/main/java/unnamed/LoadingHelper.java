/*
 * Keeps at most one progress dialog in a static field. show replaces any dialog already up, and
 * hide dismisses it and clears the field.
 */
package unnamed;

import android.app.Activity;

import com.garrilix.common.widget.CustomProgressdialog;

/**
 * One loading dialog at a time, shown over an activity until hide().
 */
public class LoadingHelper {
    private static CustomProgressdialog dialog;

    public static void show(Activity activity, String message) {
        // Hiding first means a second show never leaves the old dialog on screen.
        hide();
        // A null or finishing activity gets no dialog, and the field stays null from hide.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new CustomProgressdialog(activity, message, false, false);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
