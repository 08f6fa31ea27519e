/*
 * Sends one string parameter through this object's own HttpClient, which then calls back into this
 * object. The result is passed on to the Callback3 given at construction: an AnswerIdiomToolBean
 * on success, or a message on failure, each with the server's status code unchanged. When the
 * callback is null, results are dropped.
 */
package unnamed;

import com.garrilix.common.bean.AnswerIdiomToolBean;
import com.garrilix.common.network.HttpClient;

public class AnswerIdiomCallback
implements HttpClient.ResponseListener<AnswerIdiomToolBean> {
    private Callback3<AnswerIdiomToolBean> callback;
    private HttpClient client = new HttpClient();

    public AnswerIdiomCallback(Callback3<AnswerIdiomToolBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(boolean failed, int code, String message) {
        // The failed flag is not used; only the message and the code reach the callback.
        Callback3<AnswerIdiomToolBean> currentCallback = this.callback;
        if (currentCallback != null) {
            currentCallback.onError(message, code);
        }
    }

    @Override
    public void onSuccess(AnswerIdiomToolBean answerIdiomToolBean, int code, String message) {
        Callback3<AnswerIdiomToolBean> currentCallback = this.callback;
        if (currentCallback != null) {
            currentCallback.onSuccess(answerIdiomToolBean, code);
        }
    }

    public void requestAnswer(String param) {
        HttpClient httpClient = this.client;
        if (httpClient != null) {
            httpClient.request(param, this);
        }
    }
}
