/*
 * Carries out the update library's HTTP work with OkGo: the version check as a GET or a form POST,
 * and downloading a file into a folder. asyncGet and asyncPost share one StringCallback adapter
 * that hands the reply body, or the exception's text, to the library's Callback. download maps
 * OkGo's file events onto the library's FileCallback: start, then progress, then success or error.
 */
package com.garrilix.common.update;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

/**
 * The update check's HTTP work, done with OkGo: the check as a GET or a form POST, the APK download into a file.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        OkGo.<String>get(url).params(params).execute(stringCallback(callBack));
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        OkGo.<String>post(url).params(params).execute(stringCallback(callBack));
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        // Fully qualified because plain FileCallback here names the update library's callback
        // inherited through HttpManager; OkGo's one saves the body as fileName inside the folder
        // path.
        OkGo.<File>get(url).execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                callback.onBefore();
            }

            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1 and totalSize is in bytes, both passed on as OkGo
                // reports them.
                callback.onProgress(progress.fraction, progress.totalSize);
            }

            @Override
            public void onSuccess(Response<File> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                // String.valueOf turns a missing exception into the text "null" instead of
                // throwing.
                callback.onError(String.valueOf(response.getException()));
            }
        });
    }

    private static StringCallback stringCallback(final Callback callBack) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                callBack.onError(String.valueOf(response.getException()));
            }
        };
    }
}
