/*
 * Connects a LotteryView with two models that load page data and draw results for the current user
 * id. The presenter is the callback of both models: onSuccess hands each loaded object to the view
 * according to its runtime type, and onError shows the message. Both callbacks are dropped once
 * the activity is finishing or destroyed. The remaining methods forward the host's lifecycle
 * events to the view and models.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.quateto.shenguanji.model.LotteryPageModel;
import com.quateto.shenguanji.model.LotteryResultModel;
import com.quateto.shenguanji.view.LotteryView;
import com.garrilix.common.bean.LotteryPageData;
import com.garrilix.common.bean.LotteryResultData;

public class LotteryPresenter implements Callback3<Object> {

    private LotteryView view;
    private LotteryPageModel pageModel;
    private LotteryResultModel resultModel;
    private Activity activity;
    private boolean showCloseButton = false;

    public LotteryPresenter(Activity activity, boolean showCloseButton, LotteryListener lotteryListener) {
        this.activity = activity;
        this.showCloseButton = showCloseButton;
        this.view = new LotteryView(activity, showCloseButton, this, lotteryListener);
        this.resultModel = new LotteryResultModel(this);
        this.pageModel = new LotteryPageModel(this);
    }

    /**
     * A null, finishing or destroyed activity counts as gone, so results arriving after the screen
     * closes are not pushed into its view.
     */
    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Uses the user id held by UserIdManager at call time; the outcome arrives later through
     * onSuccess or onError.
     */
    public void loadPage() {
        if (activity == null) {
            return;
        }
        pageModel.load(UserIdManager.getInstance().getUid());
    }

    public void loadResult() {
        if (activity == null) {
            return;
        }
        resultModel.load(UserIdManager.getInstance().getUid());
    }

    @Override
    public void onSuccess(Object obj, int action) {
        if (view == null || isActivityGone()) {
            return;
        }
        // An object of neither data type is ignored without any view update.
        if (obj instanceof LotteryResultData) {
            LotteryResultData resultData = (LotteryResultData) obj;
            view.showResult(resultData);
        } else if (obj instanceof LotteryPageData) {
            LotteryPageData pageData = (LotteryPageData) obj;
            view.showPage(pageData);
        }
    }

    @Override
    public void onError(String msg, int action) {
        if (view == null || isActivityGone()) {
            return;
        }
        view.showError(msg);
    }

    public void onStart() {
        if (view == null || isActivityGone()) {
            return;
        }
        view.onStart();
    }

    /**
     * Unlike onStart, this forwards even after the activity is finishing, because it checks each
     * member only for null.
     */
    public void onResume() {
        if (view != null) {
            view.onResume();
        }
        if (pageModel != null) {
            pageModel.onResume();
        }
        if (resultModel != null) {
            resultModel.onResume();
        }
    }

    public void onStop() {
        if (view != null) {
            view.onStop();
        }
    }

    public void onHide() {
        if (view != null) {
            view.onHide();
        }
    }

    public void onShow() {
        if (view != null) {
            view.onShow();
        }
    }

    /**
     * Only the view and the page model save state; the result model is not asked to.
     */
    public void onSaveInstanceState(Bundle outState) {
        view.onSaveInstanceState(outState);
        pageModel.onSaveInstanceState(outState);
    }

    public void onDestroy() {
        if (view != null) {
            view.destroy();
        }
        if (pageModel != null) {
            pageModel.destroy();
        }
        if (resultModel != null) {
            resultModel.destroy();
        }
    }

    public View getView() {
        if (view != null) {
            return view.getView();
        }
        return null;
    }
}
