/*
 * Runs an OkGo request cache-first, with every callback delivered on the UI thread.
 * requestWithCache must come first, because it stores the RequestCallback that the network-result
 * methods onSuccess and onError later use; each of those follows its result with onFinish.
 */
package unnamed;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class CacheCallbackAdapter<T> extends AbstractCallback<T> {

    public CacheCallbackAdapter(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onSuccess(final Response<T> response) {
        runOnUiThread(() -> {
            callback.onSuccess(response);
            callback.onFinish();
        });
    }

    @Override
    public void requestWithCache(final CacheEntity<T> cacheEntity, RequestCallback<T> callback) {
        this.callback = callback;
        runOnUiThread(() -> {
            CacheCallbackAdapter.this.callback.onStart(request);
            try {
                // If preparing the request throws, only onError is reported, and neither the
                // network nor the cache is used.
                prepareRequest();
            } catch (Throwable throwable) {
                final Response<T> error = Response.error(false, call, null, throwable);
                CacheCallbackAdapter.this.callback.onError(error);
                return;
            }
            if (cacheEntity == null) {
                requestNetwork();
            } else {
                // A cache hit is delivered as a cached success, and the network is not queried.
                Response<T> success = Response.success(true, cacheEntity.getData(), call, null);
                CacheCallbackAdapter.this.callback.onCacheSuccess(success);
                CacheCallbackAdapter.this.callback.onFinish();
            }
        });
    }

    @Override
    public void onError(final Response<T> response) {
        runOnUiThread(() -> {
            callback.onError(response);
            callback.onFinish();
        });
    }
}
