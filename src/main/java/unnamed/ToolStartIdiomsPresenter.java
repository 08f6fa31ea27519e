/*
 * Loads one category's idioms for ToolStartIdiomsFragment through CallbackModel's send. The reply,
 * read as a ToolStartIdiomsResult, goes to the Callback3 handed to super. That callback passes a
 * result to onIdiomsLoaded, and an error's message with its request id to handleError.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.ToolStartIdioms.ToolStartIdiomsResult;
import com.quateto.market.fragment.ToolStartIdiomsFragment;
import com.quateto.shenguanji.model.CallbackModel;

/** Loads the idioms of one category for ToolStartIdiomsFragment. */
public class ToolStartIdiomsPresenter extends CallbackModel<ToolStartIdiomsResult> {

    public ToolStartIdiomsPresenter(FragmentActivity activity, ToolStartIdiomsFragment fragment) {
        super(new Callback3<ToolStartIdiomsResult>() {
            @Override
            public void onSuccess(ToolStartIdiomsResult result, int requestId) {
                fragment.onIdiomsLoaded(result);
            }

            @Override
            public void onError(String msg, int requestId) {
                fragment.handleError(requestId, msg);
            }
        });
    }

    public void requestIdioms(String cateId) {
        // The category goes as the cate_id field of the idiom/list request.
        send("idiom/list", "cate_id", cateId);
    }
}
