package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.ToolAnswerIdiomsbBean;
import com.garrilix.common.bean.ToolidiomAnswer.ToolAndwerIdiomsBean;
import com.quateto.market.fragment.ToolAndwerIdiomsFragment;

/**
 * The idiom quiz: IdiomAnswerRequester loads a question of the category, ToolAnswerIdiomCallback sends the
 * chosen answer.
 */
public class ToolAnswerIdiomsPresenter {
    private final IdiomAnswerRequester questionRequester;
    private final ToolAnswerIdiomCallback answerRequester;
    private final String uid = UserIdManager.getInstance().getUid();

    public ToolAnswerIdiomsPresenter(FragmentActivity activity, ToolAndwerIdiomsFragment fragment) {
        questionRequester = new IdiomAnswerRequester(new Callback3<ToolAndwerIdiomsBean>() {
            @Override
            public void onSuccess(ToolAndwerIdiomsBean bean, int requestId) {
                fragment.showIdioms(bean);
            }

            @Override
            public void onError(String msg, int requestId) {
                // the quiz page has no error view for a question that did not load; its next tap asks again
            }
        });
        answerRequester = new ToolAnswerIdiomCallback(new Callback3<ToolAnswerIdiomsbBean>() {
            @Override
            public void onSuccess(ToolAnswerIdiomsbBean bean, int requestId) {
                fragment.onAnswerResult(bean);
            }

            @Override
            public void onError(String msg, int requestId) {
                fragment.onAnswerFailed(requestId, msg);
            }
        });
    }

    public void requestIdiom(String cateId) {
        questionRequester.fetchAnswer(uid, cateId);
    }

    public void submitAnswer(String idiomId, String answer) {
        answerRequester.request(uid, idiomId, answer);
    }
}
