/*
 * Sends a file for tool recognition through a lazily created ToolDistinguishCallback and relays
 * the outcome to the ResponseListener given at construction. The requester is built on the first
 * distinguishTool call and reused, and the user id is read once in the constructor.
 */
package unnamed;

import android.app.Activity;

import com.garrilix.common.bean.ToolidiomAnswer.ToolDistinguishResult;
import com.garrilix.common.network.HttpClient.ResponseListener;

public class ToolDistinguishHelper {

    ResponseListener callback;
    private ToolDistinguishCallback requester;
    private final String userId;

    public ToolDistinguishHelper(Activity activity, ResponseListener callback) {
        this.callback = callback;
        this.userId = UserIdManager.getInstance().getUid();
    }

    public void distinguishTool(String filePath) {
        if (requester == null) {
            requester = new ToolDistinguishCallback(new Callback3<ToolDistinguishResult>() {

                @Override
                public void onSuccess(ToolDistinguishResult result, int requestId) {
                    if (callback != null) {
                        callback.onSuccess(result, requestId, ToolDistinguishResult.class.getName());
                    }
                }

                @Override
                public void onError(String message, int requestId) {
                    if (callback != null) {
                        // Errors map to onFailure with false as its first argument and the message
                        // last; a null listener drops both outcomes.
                        callback.onFailure(false,requestId, message);
                    }
                }
            });
        }
        requester.request(userId, filePath);

    }
}
