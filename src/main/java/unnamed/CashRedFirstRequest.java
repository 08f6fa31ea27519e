/*
 * Adapts an HttpClient response listener to a Callback3. request passes the uid to client.get with
 * this object as listener. A failure becomes onError(message, code), dropping the network-error
 * flag. A success forwards data and code, dropping the message.
 */
package unnamed;

import com.garrilix.common.bean.CashRedFirstBean;
import com.garrilix.common.network.HttpClient;

public class CashRedFirstRequest implements HttpClient.ResponseListener<CashRedFirstBean> {
    private HttpClient client = new HttpClient();
    private Callback3<CashRedFirstBean> listener;

    public CashRedFirstRequest(Callback3<CashRedFirstBean> listener) {
        super();
        this.listener = listener;
    }

    public void request(String uid) {
        if (client != null) {
            client.get(uid, this);
        }
    }

    @Override
    public void onFailure(boolean isNetworkError, int code, String message) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }

    @Override
    public void onSuccess(CashRedFirstBean data, int code, String message) {
        if (listener != null) {
            listener.onSuccess(data, code);
        }
    }
}
