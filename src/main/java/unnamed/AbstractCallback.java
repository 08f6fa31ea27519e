package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import okhttp3.Call;

/**
 * A cache policy: a request, its cached entry and the callback it reports to. Subclasses decide in
 * requestWithCache when the cache and the network are used.
 */
public abstract class AbstractCallback<T> {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected final Request<T, ? extends Request> request;
    protected RequestCallback<T> callback;
    protected Call call;
    protected CacheEntity<T> cacheEntity;

    public AbstractCallback(Request<T, ? extends Request> request) {
        this.request = request;
    }

    public abstract void requestWithCache(CacheEntity<T> cacheEntity, RequestCallback<T> callback);

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(Response<T> response);

    /**
     * Returns true when the reply was a 304 that has been dealt with.
     */
    public boolean handleNotModified(Call call, okhttp3.Response response) {
        return false;
    }

    protected void prepareRequest() throws Throwable {
        call = request.getRawCall();
    }

    /**
     * Sends the prepared call; the reply goes through handleNotModified, then onSuccess or onError.
     */
    protected void requestNetwork() {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                onError(Response.<T>error(false, c, null, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                if (handleNotModified(c, response)) {
                    return;
                }
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    onSuccess(Response.success(false, callback.convertResponse(response), c, response));
                } catch (Throwable t) {
                    onError(Response.<T>error(false, c, response, t));
                }
            }
        });
    }

    protected void runOnUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
