/*
 * Posts the role id, stage and encrypted payload through HttpClient.addDoubleGold and relays the
 * reply to a Callback3 listener. It passes itself as the response listener, so HttpClient later
 * calls onFailure or onSuccess, and every failure reaches listener.onError with its message and
 * status.
 */
package unnamed;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.HttpClient;

public class AddGoldDoubleModel implements HttpClient.ResponseListener<GoldBean> {

    private HttpClient network;
    private Callback3 listener;

    public AddGoldDoubleModel(Callback3 listener) {
        this.listener = listener;
        network = new HttpClient();
    }

    public void requestDoubleGold(String role_id, String stage, String encrypted_data) {
        if (network != null) {
            network.addDoubleGold(role_id, stage,encrypted_data, this);
        }
    }

    @Override
    public void onFailure(boolean valid, int status, String message) {
        Logger2.log("AddGoldDoubleModel", "onFailed serverError = " + valid + " errCode = " + status + " errMsg = " + message);
        if (null != listener) {
            listener.onError(message, status);
        }
    }

    @Override
    public void onSuccess(GoldBean data, int status, String message) {
        Logger2.log("AddGoldDoubleModel", " status = " + status);
        // A null GoldBean is only logged by status, so the listener then hears neither onSuccess
        // nor onError.
        if (null != data && null != listener) {
            Logger2.log("AddGoldDoubleModel", " gold  = " + data.getGold());
            listener.onSuccess(data, status);
        }
    }
}
