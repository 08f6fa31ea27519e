/*
 * Adapts OkGo's FileCallback. saveResponse uses it to write a response body to the given directory
 * and file name, and its progress reports go to whichever callback was set last.
 */
package unnamed;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;

import java.io.File;

import okhttp3.Response;

/**
 * Writes a reply's body into destFileDir/destFileName and reports the progress to the callback.
 */
public class FileDownloader {
    private final com.lzy.okgo.callback.FileCallback writer;
    private Callback<File> callback;

    public FileDownloader(String destFileDir, String destFileName) {
        writer = new com.lzy.okgo.callback.FileCallback(destFileDir, destFileName) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
            }

            @Override
            public void downloadProgress(Progress progress) {
                // Progress that arrives before setCallback, or while the callback is null, is
                // dropped.
                if (callback != null) {
                    callback.downloadProgress(progress);
                }
            }
        };
    }

    public void setCallback(Callback<File> callback) {
        this.callback = callback;
    }

    public File saveResponse(Response response) throws Throwable {
        return writer.convertResponse(response);
    }
}
