// Stand-in for update_app (com.vector.update_app), not served by any registry: the update manager, under the name the
// code gives it. Its builder (u18a2.u112f) takes: ౚ the activity, ᰁ the exception handler, ࡒ the HttpManager,
// ᚕ whether to POST (else GET), ᢽ the folder the APK goes to, ᬝ the request's parameters, ዴ the update url; ឰ builds.
// ଢ଼ asks the url and hands the reply to the callback; ᄯ downloads the APK that the last reply offered.
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.service.DownloadService;

import java.util.HashMap;
import java.util.Map;

public class u18a2 {
    private final u112f builder;
    private UpdateAppBean updateApp;

    private u18a2(u112f builder) {
        this.builder = builder;
    }

    public void ଢ଼(final ub5d callback) {
        if (builder.activity == null || builder.activity.isFinishing() || builder.httpManager == null) return;
        callback.ᄯ();
        HttpManager.Callback reply = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.ଢ଼();
                UpdateAppBean bean = callback.ᆺ(result);
                if (bean != null && bean.isUpdate()) {
                    updateApp = bean;
                    callback.ឰ(bean, u18a2.this);
                } else {
                    callback.ᢢ("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.ଢ଼();
                if (builder.exceptionHandler != null) builder.exceptionHandler.onException(new Exception(error));
                callback.ᢢ(error);
            }
        };
        if (builder.post) builder.httpManager.asyncPost(builder.updateUrl, builder.params, reply);
        else builder.httpManager.asyncGet(builder.updateUrl, builder.params, reply);
    }

    public void ᄯ(DownloadService.u18a2 downloadCallback) {
        if (updateApp == null) return;
        DownloadService.download(builder.activity, updateApp, builder.targetPath, builder.httpManager, downloadCallback);
    }

    public static class u112f {
        private Activity activity;
        private ExceptionHandler exceptionHandler;
        private HttpManager httpManager;
        private boolean post;
        private String targetPath;
        private final Map<String, String> params = new HashMap<>();
        private String updateUrl;

        public u112f ౚ(Activity activity) {
            this.activity = activity;
            return this;
        }

        public u112f ᰁ(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public u112f ࡒ(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public u112f ᚕ(boolean post) {
            this.post = post;
            return this;
        }

        public u112f ᢽ(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public u112f ᬝ(Map<String, String> params) {
            if (params != null) this.params.putAll(params);
            return this;
        }

        public u112f ዴ(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public u18a2 ឰ() {
            return new u18a2(this);
        }
    }
}
