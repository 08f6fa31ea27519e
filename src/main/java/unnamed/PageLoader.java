/*
 * Loads the cash red page for one user id through CallbackModel, and can cancel the load.
 */
package unnamed;

import com.garrilix.common.bean.CashRedPageBean;
import com.quateto.shenguanji.model.CallbackModel;

public class PageLoader extends CallbackModel<CashRedPageBean> {

    public PageLoader(Callback3<CashRedPageBean> callback) {
        super(callback);
    }

    public void load(String uid) {
        // The uid is sent as the value of the "uid" key.
        send("cashRed/page", "uid", uid);
    }

    public void cancel() {
        // Cancelling is CallbackModel's destroy.
        destroy();
    }
}
