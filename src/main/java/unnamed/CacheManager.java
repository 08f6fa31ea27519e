/*
 * Walks the internal and external cache directories recursively, either summing file lengths or
 * deleting entries depth first; the two directories themselves are kept.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Size (in MB) and clearing of the app's cache directories.
 */
public class CacheManager {

    public static int getCacheSize(Context context) {
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Integer division rounds down, so a cache under 1 MB reports 0, and 3,500,000 bytes
        // report 3.
        return (int) (bytes / (1024 * 1024));
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // The contents are emptied first because File.delete fails on a non-empty directory;
            // the delete results are ignored.
            deleteContents(child);
            child.delete();
        }
    }
}
