/*
 * Uploads one finished log file from a directory through a DataStore and deletes older files.
 * startCollect hands this instance to a LogCollectTask on a new thread, and runCollect is a static
 * entry point to collectLogs. collectLogs is synchronized, so runs on the same instance never
 * overlap. File names are sorted as plain text, so names in the yyyyMMdd.log form sort by date.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogFileManager {
    public File logDir = null;
    public DataStore uploader = null;

    public LogFileManager(String path, DataStore dataStore) {
        this.logDir = new File(path);
        this.uploader = dataStore;
    }

    public static void runCollect(LogFileManager logFileManager) throws JSONException {
        logFileManager.collectLogs();
    }

    // Uploads the newest finished log file and deletes the older ones.
    private synchronized void collectLogs() throws JSONException {
        if (this.logDir == null) return;
        if (this.logDir.exists() && this.logDir.isDirectory() && this.logDir.list().length != 0) {
            List<String> fileNames = new ArrayList<String>();
            for (String name : this.logDir.list()) {
                fileNames.add(name);
            }
            Collections.sort(fileNames);
            // After sorting, the last name is the newest file.
            String fileName = fileNames.get(fileNames.size() - 1);
            int count = fileNames.size();
            Date now = Calendar.getInstance().getTime();
            // Example: with files A.log, B.log and today's file, count drops to 2 and B.log, the
            // second newest, is uploaded. With only today's file present, nothing happens.
            if (fileName.equals(new SimpleDateFormat("yyyyMMdd").format(now) + ".log")) {
                // today's file is still in use
                if (fileNames.size() < 2) {
                    return;
                }
                fileName = fileNames.get(fileNames.size() - 2);
                count--;
            }
            String payload = LogFileManager.toErrorJson(FileUtils.readFile(this.logDir.getAbsolutePath(), fileName));
            // If the upload fails, count shrinks by one, so the file just read (the last one in
            // the delete range) is kept for the next run. Older files are deleted whether or not
            // the upload succeeds.
            if (!this.uploader.logCollect(payload)) {
                count--;
            }
            for (int i = 0; i < count; ++i) {
                String name = fileNames.get(i);
                new File(this.logDir, name).delete();
            }
        }
    }

    /**
     * Wraps the content under the key error, with type set to id. Returns an empty string if
     * building the JSON throws.
     */
    public static String toErrorJson(String content) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", "id");
            jSONObject.put("error", content);
            return jSONObject.toString();
        }
        catch (Exception exception) {
            return "";
        }
    }

    public final void startCollect() {
        new Thread(new LogCollectTask(this)).start();
    }

}
