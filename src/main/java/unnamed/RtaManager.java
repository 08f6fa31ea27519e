/*
 * Posts one request and forwards the reply to the callback. A bean goes to onResult, while a null
 * bean or a failed call goes to onFailure with the message.
 */
package unnamed;

import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.network.HttpClient;

/** Asks the server whether this device is an RTA target of the ad platform. */
public class RtaManager implements HttpClient.ResponseListener<RtaIsTargetBean> {
    private final HttpClient client = new HttpClient();
    private final RtaTargetCallback callback;

    public RtaManager(RtaTargetCallback callback) {
        this.callback = callback;
    }

    public void checkRtaTarget() {
        client.post("rta/target", this);
    }

    @Override
    public void onSuccess(RtaIsTargetBean data, int code, String msg) {
        // A success without data counts as a failure, so onResult only ever receives a non-null
        // bean.
        if (data == null) {
            callback.onFailure(msg);
        } else {
            callback.onResult(data);
        }
    }

    @Override
    public void onFailure(boolean isNetworkError, int code, String msg) {
        // The network-error flag and the code are dropped; only the message reaches the callback.
        callback.onFailure(msg);
    }
}
