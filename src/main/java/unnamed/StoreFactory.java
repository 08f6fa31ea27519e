/*
 * Creates a DataStore whose logCollect appends the payload and a newline, in UTF-8, to one file.
 * The file sits in a directory named by pid under the app's files directory, and the method
 * returns whether the write succeeded.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A DataStore that appends each collected payload to collected.log under files/&lt;pid&gt;.
 */
public final class StoreFactory {

    public static DataStore create(Context context, String pid) {
        // The directory is fixed when the store is made, but IoUtils.ensureDirectory checks it
        // again on each write.
        final File dir = new File(context.getFilesDir(), pid);
        return new DataStore() {
            @Override
            public boolean logCollect(String payload) {
                // A null payload, or a directory that cannot be ensured, returns false without
                // writing anything.
                if (payload == null || !IoUtils.ensureDirectory(dir)) {
                    return false;
                }
                // The true flag opens the file in append mode, so earlier payloads stay, and
                // try-with-resources closes the stream on every path.
                try (FileOutputStream out = new FileOutputStream(new File(dir, "collected.log"), true)) {
                    out.write((payload + "\n").getBytes(StandardCharsets.UTF_8));
                    return true;
                } catch (IOException e) {
                    // An I/O failure is logged and reported as false, not thrown.
                    DebugLog.logException(e);
                    return false;
                }
            }
        };
    }
}
