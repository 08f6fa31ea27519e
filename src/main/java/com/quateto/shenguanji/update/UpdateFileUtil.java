/*
 * Static helpers for updating: a download folder in app-private storage, the file name taken from
 * a URL, the download state from the update library's DownloadService, and the install intent.
 */
package com.quateto.shenguanji.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.vector.update_app.service.DownloadService;

import java.io.File;

/**
 * Where the update APK is downloaded, and its install.
 */
public class UpdateFileUtil {

    public static File getDownloadFile(Activity activity) {
        File dir = new File(activity.getFilesDir(), "update");
        // Creates the folder if it is absent; the same folder is returned either way.
        dir.mkdirs();
        return dir;
    }

    public static String getFileName(String url) {
        // Keeps the text after the last slash, so a/b/app.apk gives app.apk; a string with no
        // slash comes back whole, because lastIndexOf returns -1.
        return url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
    }

    public static boolean isDownloading() {
        return DownloadService.isDownloading();
    }

    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7 another app gets the file only through a content URI that it may read.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path))
                : Uri.fromFile(new File(path));
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
