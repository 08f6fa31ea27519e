package com.quateto.shenguanji.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.vector.update_app.service.DownloadService;

import java.io.File;

/**
 * Where the update APK is downloaded, and its install.
 */
public class UpdateFileUtil {

    public static File getDownloadFile(Activity activity) {
        File dir = new File(activity.getFilesDir(), "update");
        dir.mkdirs();
        return dir;
    }

    public static String getFileName(String url) {
        return url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
    }

    public static boolean isDownloading() {
        return DownloadService.isDownloading();
    }

    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
