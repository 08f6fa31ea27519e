/*
 * Requests the subject page data through CallbackModel, sending no parameters beyond the path.
 */
package unnamed;

import com.garrilix.common.bean.ToolSubjectPageBean;
import com.quateto.shenguanji.model.CallbackModel;

public class SubjectPagePresenter extends CallbackModel<ToolSubjectPageBean> {

    public SubjectPagePresenter(Callback3<ToolSubjectPageBean> callback) {
        super(callback);
    }

    public void request() {
        send("subject/page");
    }
}
