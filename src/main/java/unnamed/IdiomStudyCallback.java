/*
 * Requests an idiom study result with two string arguments through this object's own HttpClient
 * and passes the outcome to the Callback3 given at construction. The server's status code is not
 * passed on: both success and failure give the callback the constant 1.
 */
package unnamed;

import com.garrilix.common.bean.ToolStartIdioms.ToolStudyIdiomResult;
import com.garrilix.common.network.HttpClient;

public class IdiomStudyCallback
implements HttpClient.ResponseListener<ToolStudyIdiomResult> {
    private Callback3<ToolStudyIdiomResult> callback;
    private HttpClient client;

    public IdiomStudyCallback(Callback3<ToolStudyIdiomResult> callback) {
        this.callback = callback;
        this.client = new HttpClient();
    }

    @Override
    public void onFailure(boolean failed, int code, String message) {
        Callback3<ToolStudyIdiomResult> currentCallback = this.callback;
        if (currentCallback != null) {
            currentCallback.onError(message, 1);
        }
    }

    public void requestIdiom(String first, String second) {
        HttpClient httpClient = this.client;
        if (httpClient != null) {
            httpClient.request(first, second, this);
        }
    }

    @Override
    public void onSuccess(ToolStudyIdiomResult toolStudyIdiomResult, int code, String message) {
        // A null result is dropped silently, so the callback then gets neither onSuccess nor
        // onError.
        if (toolStudyIdiomResult != null) {
            Callback3<ToolStudyIdiomResult> currentCallback = this.callback;
            if (currentCallback != null) {
                currentCallback.onSuccess(toolStudyIdiomResult, 1);
            }
        }
    }
}
