/*
 * Requests one answer-idiom page through HttpClient and passes the result on to a Callback3.
 * requestPage registers this object as the listener, and HttpClient reports back through onSuccess
 * or onFailure, which forward to the callback unless it is null.
 */
package unnamed;

import com.garrilix.common.bean.AnswerIdiomPageBean;
import com.garrilix.common.network.HttpClient;

public class AnswerIdiomPageCallback implements HttpClient.ResponseListener<AnswerIdiomPageBean> {
    private HttpClient api;

    private Callback3<AnswerIdiomPageBean> callback;

    public AnswerIdiomPageCallback(Callback3<AnswerIdiomPageBean> callback){
        this.api= new HttpClient();
        this.callback=callback;
    }

    @Override
    public void onFailure(boolean success, int errCode, String msg) {
        // The success flag is dropped, so only the message and error code reach onError.
        if(callback!=null) {
            callback.onError(msg,errCode);
        }
    }

    @Override
    public void onSuccess(AnswerIdiomPageBean data, int errCode, String msg) {
        if(callback!=null) {
            callback.onSuccess(data,errCode);
        }
    }

    public void requestPage(String page){
        if(api!=null){
            api.getAnswerIdiomPage(page,AnswerIdiomPageCallback.this);
        }
    }

}
