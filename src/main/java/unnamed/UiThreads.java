/*
 * Runs tasks on the main thread through one shared Handler, immediately or after a delay, or
 * passes them to BackgroundExecutor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 用来在主线程中执行任务
 */
public class UiThreads {

  /**
   * Bound to the main looper, so tasks posted here run on the main thread whatever thread posts
   * them.
   */
  private static Handler mainHandler = new Handler(Looper.getMainLooper());

  public static void post(BaseRunnable task) {
    if (mainHandler == null) {
      return;
    }
    mainHandler.post(task);
  }

  public static void postDelayed(BaseRunnable task, long delayMillis) {
    if (mainHandler == null) {
      return;
    }
    mainHandler.postDelayed(task, delayMillis);
  }

  public static void executeInBackground(BaseRunnable runnable) {
    BackgroundExecutor.execute(runnable);
  }

  public static void executeInBackgroundDelayed(BaseRunnable runnable, long millis) {
    BackgroundExecutor.executeDelayed(runnable, millis);
  }
}
