/*
 * Wraps an HttpClient request for an idiom answer and forwards the outcome to a Callback3. Both
 * the error path and the success path pass the method code 1.
 */
package unnamed;

import com.garrilix.common.bean.ToolAnswerIdiomsbBean;
import com.garrilix.common.network.HttpClient;

public class ToolAnswerIdiomCallback implements HttpClient.ResponseListener<ToolAnswerIdiomsbBean> {

    private HttpClient network;
    private Callback3<ToolAnswerIdiomsbBean> callback;

    public ToolAnswerIdiomCallback(Callback3<ToolAnswerIdiomsbBean> callback) {
        this.callback = callback;
        network = new HttpClient();
    }

    @Override
    public void onFailure(boolean hasResponse, int errorCode, String errorMsg) {
        // hasResponse and errorCode are dropped; only the message reaches the callback.
        if (callback != null)
            callback.onError(errorMsg, 1);
    }


    /**
     * Sends the uid and both idiom strings, with this object as the response listener.
     */
    public void request(String uid,String topIdiom,String contentIdiom){
        if (network != null) {
            network.queryAnswerIdiom(uid,topIdiom,contentIdiom,this);
        }
    }

    @Override
    public void onSuccess(ToolAnswerIdiomsbBean answerIdiomsbBean, int requestWhat, String hint) {
        // A null body triggers neither callback, so the caller receives no notice at all.
        if (answerIdiomsbBean != null) {
            if (callback != null)
                callback.onSuccess(answerIdiomsbBean, 1);
        }
    }
}
