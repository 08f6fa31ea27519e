/*
 * Runs a cached HTTP request through its start, preparation and network steps and delivers each
 * outcome to a RequestCallback on the UI thread. requestWithCache stores the callback and cache
 * entry in inherited fields, then posts onStart, prepareRequest and requestNetwork in that order.
 * handleNotModified answers an HTTP 304 from the stored entry, or with an error when there is
 * none, and returns whether it consumed the response. The 304, success and error paths call
 * onFinish after the result callback; a preparation failure calls only onError.
 */
package unnamed;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.exception.CacheException;
import com.lzy.okgo.request.base.Request;

import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 处理 304 缓存响应，并在主线程分发回调
 */
public class CacheRequestCallback2<T> extends CacheRequestCallback<T> {

    public CacheRequestCallback2(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void requestWithCache(CacheEntity<T> cacheEntity, RequestCallback<T> callback) {
        // The fields are set before posting, because the response handlers below read them.
        this.callback = callback;
        this.cacheEntity = cacheEntity;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onStart comes before prepareRequest, so the listener sees the start even when
                // preparation throws.
                callback.onStart(request);
                try {
                    prepareRequest();
                } catch (Throwable e) {
                    // No raw response is attached because no network exchange has happened yet;
                    // the return below skips requestNetwork.
                    com.lzy.okgo.model.Response<T> error = com.lzy.okgo.model.Response.error(false, call, null, e);
                    callback.onError(error);
                    return;
                }
                requestNetwork();
            }
        });
    }

    @Override
    public boolean handleNotModified(Call call, Response response) {
        // Only status 304 is handled here; returning false for any other code leaves the response
        // to the caller's normal handling.
        if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
            if (cacheEntity == null) {
                // A 304 with no stored entry cannot be answered, so it becomes a cache error
                // carrying the request's cache key.
                Exception exception = CacheException.NON_AND_304(request.getCacheKey());
                final com.lzy.okgo.model.Response error = com.lzy.okgo.model.Response.error(true, call, response, exception);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error);
                        callback.onFinish();
                    }
                });
            } else {
                // The data comes from the cached entry because a 304 carries no body; the network
                // response is attached for its code and headers.
                com.lzy.okgo.model.Response<T> success = com.lzy.okgo.model.Response.success(true, cacheEntity.getData(), call, response);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess(success);
                        callback.onFinish();
                    }
                });
            }
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onSuccess(final com.lzy.okgo.model.Response<T> response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
                callback.onFinish();
            }
        });
    }

    @Override
    public void onError(final com.lzy.okgo.model.Response<T> response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
