// Stand-in for update_app (com.vector.update_app), not served by any registry: the update manager. Its builder
// (UpdateAppManager.Builder) takes: setActivity the activity, handleException the exception handler, setHttpManager the
// HttpManager, setPost whether to POST (else GET), setTargetPath the folder the APK goes to, setParams the request's
// parameters, setUpdateUrl the update url; build builds.
// checkNewApp asks the url and hands the reply to the callback; download downloads the APK that the last reply offered.
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.service.DownloadService;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        if (builder.activity == null || builder.activity.isFinishing() || builder.httpManager == null) return;
        callback.onBefore();
        HttpManager.Callback reply = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                if (builder.exceptionHandler != null) builder.exceptionHandler.onException(new Exception(error));
                callback.noNewApp(error);
            }
        };
        if (builder.post) builder.httpManager.asyncPost(builder.updateUrl, builder.params, reply);
        else builder.httpManager.asyncGet(builder.updateUrl, builder.params, reply);
    }

    public void download(DownloadService.DownloadCallback downloadCallback) {
        if (updateApp == null) return;
        DownloadService.download(builder.activity, updateApp, builder.targetPath, builder.httpManager, downloadCallback);
    }

    public static class Builder {
        private Activity activity;
        private ExceptionHandler exceptionHandler;
        private HttpManager httpManager;
        private boolean post;
        private String targetPath;
        private final Map<String, String> params = new HashMap<>();
        private String updateUrl;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            if (params != null) this.params.putAll(params);
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
