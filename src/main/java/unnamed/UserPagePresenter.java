/*
 * Requests user/info through CallbackModel; the ToolUserPageBean reply goes unchanged to the
 * caller's Callback3.
 */
package unnamed;

import com.garrilix.common.bean.ToolUserPageBean;
import com.quateto.shenguanji.model.CallbackModel;

public class UserPagePresenter extends CallbackModel<ToolUserPageBean> {

    public UserPagePresenter(Callback3<ToolUserPageBean> callback) {
        super(callback);
    }

    public void request() {
        send("user/info");
    }
}
