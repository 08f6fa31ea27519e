/*
 * OkGo Callback with its hooks declared here. CacheRequestCallback calls onStart, then
 * onCacheSuccess if cached data exists, then onSuccess or onError, and then onFinish.
 */
package unnamed;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface RequestCallback<T> extends Callback<T> {

    void onUploadProgress(Progress progress);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onStart(Request<T, ? extends Request> request);

    void onFinish();

    void onCacheSuccess(Response<T> response);

    void onDownloadProgress(Progress progress);
}
