// Stand-in for update_app (com.vector.update_app), not served by any registry: downloads the offered APK into the
// builder's folder (the app's files when none is set) through the HttpManager, in the app's own process, and tells its
// callback (DownloadCallback): onStart, setMax the size, onProgress the progress (0-1) as it goes, then onFinish with
// the file or onError. An APK already there under the new version's name goes to onInstallAppAndAppOnForeground, which
// keeps it when it answers true; else it is downloaded again.
package com.vector.update_app.service;

import android.content.Context;
import android.text.TextUtils;

import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;

import java.io.File;

public class DownloadService {
    private static boolean downloading;

    public static boolean isDownloading() {
        return downloading;
    }

    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        boolean onFinish(File file);

        boolean onInstallAppAndAppOnForeground(File file);

        void onError(String msg);
    }

    public static void download(Context context, UpdateAppBean updateApp, String targetPath, HttpManager httpManager,
                                final DownloadCallback callback) {
        String url = updateApp.getApkFileUrl();
        if (downloading || httpManager == null || TextUtils.isEmpty(url)) return;
        String dir = TextUtils.isEmpty(targetPath) ? context.getFilesDir().getAbsolutePath() : targetPath;
        String version = TextUtils.isEmpty(updateApp.getNewVersion()) ? "" : updateApp.getNewVersion() + "_";
        String fileName = version + url.substring(url.lastIndexOf('/') + 1);
        File existing = new File(dir, fileName);
        if (existing.isFile() && callback.onInstallAppAndAppOnForeground(existing)) return;
        downloading = true;
        httpManager.download(url, dir, fileName, new HttpManager.FileCallback() {
            private boolean sizeTold;

            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (!sizeTold && total > 0) {
                    sizeTold = true;
                    callback.setMax(total);
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file) {
                downloading = false;
                callback.onFinish(file);
            }

            @Override
            public void onError(String error) {
                downloading = false;
                callback.onError(error);
            }
        });
    }
}
