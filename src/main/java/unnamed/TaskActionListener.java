package unnamed;

/**
 * What the task list asks its host to do for a task.
 */
public interface TaskActionListener {

    void onClaimTask(int taskId);

    void onStartTask(int taskId);

    void onOpenTask(int taskId);

    void onWatchVideo(int taskId);

    void onTaskCompleted();

    void onDismiss();
}
