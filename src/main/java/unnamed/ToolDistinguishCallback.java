/*
 * Wraps an HttpClient recognition request for an image path and forwards the outcome to a
 * Callback3. Both the error path and the success path pass the method code 1.
 */
package unnamed;

import com.garrilix.common.bean.ToolidiomAnswer.ToolDistinguishResult;
import com.garrilix.common.network.HttpClient;

public class ToolDistinguishCallback implements HttpClient.ResponseListener<ToolDistinguishResult> {

    private HttpClient network;
    private Callback3<ToolDistinguishResult> callback;

    public ToolDistinguishCallback(Callback3<ToolDistinguishResult> callback) {
        this.callback = callback;
        network = new HttpClient();
    }

    @Override
    public void onFailure(boolean hasResponse, int errorCode, String errorMsg) {
        // Only the error message is forwarded; hasResponse and errorCode are discarded.
        if (callback != null)
            callback.onError(errorMsg, 1);
    }


    /**
     * Sends the uid and the image path, with this object as the response listener.
     */
    public void request(String uid,String imagePath){
        if (network != null) {
            network.distinguishTool(uid,imagePath,this);
        }
    }

    @Override
    public void onSuccess(ToolDistinguishResult distinguishResult, int requestWhat, String hint) {
        // A null result produces no callback, so the caller receives no notice at all.
        if (distinguishResult != null) {
            if (callback != null)
                callback.onSuccess(distinguishResult, 1);
        }
    }
}
