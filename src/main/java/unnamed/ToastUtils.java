/*
 * Shows toasts from any thread. Each request runs at once on the main thread or is posted to it
 * through one static Handler. Text toasts use the application context from AppConfig, while view
 * toasts use the given context's application context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.garrilix.common.app.AppConfig;

/**
 * Toasts on the application context, posted to the main thread from any thread.
 */
public class ToastUtils {
    /**
     * The Handler is created with the main looper when the class loads, so posting to it works
     * from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(String msg, boolean isLong) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        runOnMain(() -> Toast.makeText(AppConfig.getInstance(), msg,
                isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    public static void show(String msg) {
        show(msg, false);
    }

    public static void showLong(String msg) {
        show(msg, true);
    }

    /** Shows a custom view as a centred toast. */
    @SuppressWarnings("deprecation")
    public static void showView(Context context, View view) {
        // A null context or view shows nothing.
        if (context == null || view == null) {
            return;
        }
        runOnMain(() -> {
            Toast toast = new Toast(context.getApplicationContext());
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    private static void runOnMain(Runnable task) {
        // Comparing loopers tells whether the caller is already on the main thread, and only then
        // does the task run synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            // When called from another thread, the toast appears later, once the main thread
            // handles the post.
            mainHandler.post(task);
        }
    }
}
