/*
 * Requests exam info for one user through CallbackModel, sending the uid under the "uid" key.
 */
package unnamed;

import com.garrilix.common.bean.ToolAdvExamBean;
import com.quateto.shenguanji.model.CallbackModel;

public class ToolAdvExamPresenter extends CallbackModel<ToolAdvExamBean> {

    public ToolAdvExamPresenter(Callback3<ToolAdvExamBean> callback) {
        super(callback);
    }

    public void requestExamInfo(String uid) {
        send("exam/info", "uid", uid);
    }
}
