/*
 * Runs an OkGo request that first delivers any cached data and then goes to the network, posting
 * every callback step to the UI thread. requestWithCache stores the RequestCallback that onSuccess
 * and onError later read. It then reports start, prepares the request, hands any cached entity to
 * onCacheSuccess and starts the network call. The network result reaches the callback as onSuccess
 * or onError, each followed by onFinish.
 */
package unnamed;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class CacheRequestCallback<T>
extends AbstractCallback<T> {
    public CacheRequestCallback(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onSuccess(final Response<T> response) {
        this.runOnUiThread(new Runnable(){

            public void run() {
                CacheRequestCallback.this.callback.onSuccess(response);
                CacheRequestCallback.this.callback.onFinish();
            }
        });
    }

    @Override
    public void requestWithCache(final CacheEntity<T> cacheEntity, final RequestCallback<T> requestCallback) {
        // This is stored before posting, so the runnable below and the later onSuccess/onError
        // runnables all use the same callback.
        this.callback = requestCallback;
        this.runOnUiThread(new Runnable(){

            public void run() {
                CacheRequestCallback.this.callback.onStart(CacheRequestCallback.this.request);
                try {
                    CacheRequestCallback.this.prepareRequest();
                }
                catch (Throwable throwable) {
                    // A failure while preparing ends the flow here: no cached data is delivered,
                    // no network request is made, and onFinish is not called.
                    CacheRequestCallback.this.callback.onError(Response.error(false, CacheRequestCallback.this.call, null, throwable));
                    return;
                }
                if (cacheEntity != null) {
                    // The leading true marks the response as coming from the cache. The network
                    // request still follows, so the callback can get a cache success and then a
                    // network success or error.
                    Response response = Response.success(true, cacheEntity.getData(), CacheRequestCallback.this.call, null);
                    CacheRequestCallback.this.callback.onCacheSuccess(response);
                }
                CacheRequestCallback.this.requestNetwork();
            }
        });
    }

    @Override
    public void onError(final Response<T> response) {
        this.runOnUiThread(new Runnable(){

            public void run() {
                CacheRequestCallback.this.callback.onError(response);
                CacheRequestCallback.this.callback.onFinish();
            }
        });
    }

}
