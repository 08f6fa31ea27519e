/*
 * Requests the answer page and the answer tools for one user, and passes each result or error to
 * the fragment. The user id is read from UserIdManager once, in the constructor. Each load method
 * builds its network callback on its first call and reuses it afterwards. Both callbacks send
 * errors to fragment.showError and send success data to showPageData or showToolData.
 */
package unnamed;

import android.content.Context;

import com.quateto.market.fragment.AnswerIdiomToolFragment;
import com.garrilix.common.bean.AnswerIdiomPageBean;
import com.garrilix.common.bean.AnswerIdiomToolBean;

/**
 * 答题工具页面的表现层
 */
public class AnswerIdiomPresenter {
    private AnswerIdiomCallback toolPresenter;
    private AnswerIdiomPageCallback pageCallback;
    private AnswerIdiomToolFragment fragment;
    private final String userId;
    public AnswerIdiomPresenter(Context context , AnswerIdiomToolFragment fragment){
        this.fragment = fragment;
        // The uid is fixed for the life of this presenter, because the field is final and is set
        // only here.
        userId = UserIdManager.getInstance().getUid();

    }

    /**
     * 加载页面信息
     */
    public void loadPage(){
        // The callback is created once, so repeated calls to loadPage reuse the same listener and
        // do not build a new one per request.
        if (pageCallback == null){
            pageCallback = new AnswerIdiomPageCallback(new Callback3<AnswerIdiomPageBean>() {
                @Override
                public void onError(String error, int method) {
                    if (fragment != null){
                        fragment.showError(method,error);
                    }
                }

                @Override
                public void onSuccess(AnswerIdiomPageBean result, int method) {
                    if (fragment != null){
                        fragment.showPageData(result);
                    }
                }
            });
        }
        // Every call sends a request with the stored uid, whether or not the callback was just
        // created.
        pageCallback.requestPage(userId);
    }

    /**
     * 加载答题工具数据
     */
    public void loadTools(){
        // The tool callback is created lazily, like the page callback, and is reused on later
        // loadTools calls.
        if (toolPresenter == null){
            toolPresenter = new AnswerIdiomCallback(new Callback3<AnswerIdiomToolBean>() {
                @Override
                public void onError(String error, int method) {
                    if (fragment != null){
                        fragment.showError(method,error);
                    }
                }

                @Override
                public void onSuccess(AnswerIdiomToolBean result, int method) {
                    if (fragment != null){
                        fragment.showToolData(result);
                    }
                }
            });
        }
        toolPresenter.requestAnswer(userId);
    }
}
