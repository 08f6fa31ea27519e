// Stand-in for OkGo (com.lzy.okgo), not served by any registry: a request being built (url, parameters, cache key)
// and run through okhttp3; execute() reports to the callback on the main thread: onStart, then onSuccess or onError,
// then onFinish.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * Unlike OkGo, execute never reads or writes a cache: each reply is marked not from cache, and
 * cacheKey only feeds getCacheKey. onStart runs at once on the caller's thread. A non-2xx reply or
 * a failing convertResponse goes to onError on the main thread, and onFinish follows.
 */
public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private String cacheKey;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** The key a reply is cached under: the one set, else the url with its parameters. */
    public String getCacheKey() {
        if (cacheKey != null) return cacheKey;
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) return url;
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        return builder.build().toString();
    }

    protected abstract okhttp3.Request generateRequest();

    /** A new okhttp3 call for this request. */
    public Call getRawCall() {
        return OkGo.getOkHttpClient().newCall(generateRequest());
    }

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final Call call;
        try {
            call = getRawCall();
        } catch (RuntimeException e) {
            callback.onError(Response.<T>error(false, null, null, e));
            callback.onFinish();
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, Response.<T>error(false, c, null, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " from " + url);
                    deliver(callback, Response.success(false, callback.convertResponse(r), c, r));
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(false, c, response, t));
                }
            }
        });
    }

    private static <T> void deliver(Callback<T> callback, Response<T> response) {
        MAIN.post(() -> {
            if (response.isSuccessful()) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }
}
