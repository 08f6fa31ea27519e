/*
 * Fetches an idiom answer through HttpClient and relays the outcome to a Callback3, passing 1 as
 * the second argument in both cases. A null result on success is dropped, so the callback hears
 * nothing then.
 */
package unnamed;

import com.garrilix.common.bean.ToolidiomAnswer.ToolAndwerIdiomsBean;
import com.garrilix.common.network.HttpClient;

public class IdiomAnswerRequester implements HttpClient.ResponseListener<ToolAndwerIdiomsBean> {

    private HttpClient requester;
    private Callback3<ToolAndwerIdiomsBean> callback;

    public IdiomAnswerRequester(Callback3<ToolAndwerIdiomsBean> callback) {
        this.callback = callback;

        requester = new HttpClient();
    }

    /**
     * Passes this object as the listener, so its onSuccess or onFailure relays the reply to the
     * callback.
     */
    public void fetchAnswer(String url, String params) {
        if (requester != null) {
            requester.request(url, params,IdiomAnswerRequester.this);
        }
    }

    @Override
    public void onSuccess(ToolAndwerIdiomsBean result, int time, String msg) {
        if (result != null) {
            if (callback != null) {
                callback.onSuccess(result,1);
            }
        }
    }


    @Override
    public void onFailure(boolean fromNet, int code, String reason) {
        // Only the reason is forwarded; fromNet and code are dropped.
        if (callback != null) {
            callback.onError(reason,1);
        }
    }



}
