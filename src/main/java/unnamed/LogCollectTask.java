/*
 * Runs one collection pass of LogFileManager on whatever thread executes it, and logs a
 * JSONException instead of letting it escape run.
 */
package unnamed;

import org.json.JSONException;

public final class LogCollectTask implements Runnable {
    private final LogFileManager manager;

    public LogCollectTask(LogFileManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            LogFileManager.runCollect(manager);
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
    }
}
