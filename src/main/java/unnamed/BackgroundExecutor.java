/*
 * Runs tasks on one shared pool of two scheduled threads, either right away or after a delay in
 * milliseconds, so at most two run at once.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 后台线程执行任务
 */
public class BackgroundExecutor {

  private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);

  public static void execute(Runnable task) {
    executor.execute(task);
  }

  public static void executeDelayed(Runnable task, long delayMillis) {
    executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
  }
}
