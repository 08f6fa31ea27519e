// Stand-in for OkGo (com.lzy.okgo), not served by any registry: a callback that writes the reply into a file,
// reporting its progress on the main thread, and whose body is that file.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String url = response.request().url().toString();
        // Without a given name, the file takes everything after the URL's last slash, query
        // included, whereas OkGo's FileCallback also looks to the reply's Content-Disposition
        // header for the name.
        String name = destFileName != null ? destFileName : url.substring(url.lastIndexOf('/') + 1);
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty reply from " + url);
        Progress progress = new Progress();
        progress.url = url;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            long lastReport = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 100 || progress.currentSize == progress.totalSize) {
                    lastReport = now;
                    report(progress);
                }
            }
        }
        report(progress);
        return file;
    }

    private void report(Progress progress) {
        Progress copy = new Progress();
        copy.url = progress.url;
        copy.filePath = progress.filePath;
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize;
        copy.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
        mainHandler.post(() -> downloadProgress(copy));
    }
}
