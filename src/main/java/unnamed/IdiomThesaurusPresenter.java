/*
 * Requests the idiom category list through CallbackModel, with the idiom thesaurus result bean as
 * its result type.
 */
package unnamed;

import com.garrilix.common.bean.ToolIdiomThesaurusPageBean.IdiomThesaurusResultBean;
import com.quateto.shenguanji.model.CallbackModel;

public class IdiomThesaurusPresenter extends CallbackModel<IdiomThesaurusResultBean> {

    public IdiomThesaurusPresenter(Callback3<IdiomThesaurusResultBean> callback) {
        super(callback);
    }

    /**
     * Takes no arguments, so every request is the same.
     */
    public void requestData() {
        send("idiom/categories");
    }
}
