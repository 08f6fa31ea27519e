/*
 * Loads a cash red video sign bean through HttpClient and acts as that client's response listener,
 * relaying success or failure to a Callback3.
 */
package unnamed;

import com.garrilix.common.bean.CashRedVideoSignBean;
import com.garrilix.common.network.HttpClient;

public class CashRedVideoSignPresenter implements HttpClient.ResponseListener<CashRedVideoSignBean> {

    private Callback3<CashRedVideoSignBean> callback;
    private HttpClient request;

    public CashRedVideoSignPresenter(Callback3<CashRedVideoSignBean> callback) {
        request = new HttpClient();
        this.callback = callback;
    }

    public void load(String url,int type) {
        // Calls made while ClickGuard.allowClickAfter1s() returns false are dropped silently, with
        // no callback.
        if (null == request || !ClickGuard.allowClickAfter1s()) {
            return;
        }
        request.loadCashRedVideoSign(url,type,this);
    }

    @Override
    public void onFailure(boolean isNetWrongAndNoCache, int code, String msg) {
        if (callback != null) {
            // The error code is passed in the requestId slot, and the isNetWrongAndNoCache flag is
            // not forwarded.
            callback.onError(msg, code);
        }
    }

    public void cancel(){
        if (null != request) {
            request.cancel();
        }
    }

    @Override
    public void onSuccess(CashRedVideoSignBean o, int requestCode, String palyedId) {
        if (callback != null) {
            // The third argument is not passed on to the callback.
            callback.onSuccess(o, requestCode);
        }
    }
}
