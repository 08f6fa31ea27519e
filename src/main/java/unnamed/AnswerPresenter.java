/*
 * Connects the answer screen's two views, the main AnswerView and the side AnswerDoneView, to a
 * set of network models. Each load method creates its model lazily on first use. The model gets an
 * anonymous callback that sends the result to one or both views, and then load runs with the uid
 * read when the presenter was built. The presenter is itself the callback for answer results: it
 * is handed to both views and to the sign and assist models. Its onSuccess shows the result on
 * both views, and its onError goes to the main view. Lifecycle calls are forwarded to both views.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.quateto.shenguanji.model.AnswerPageModel;
import com.quateto.shenguanji.model.AssistModel;
import com.quateto.shenguanji.model.GuideModel;
import com.quateto.shenguanji.model.LiveInfoModel;
import com.quateto.shenguanji.model.LiveModel;
import com.quateto.shenguanji.model.PassRedModel;
import com.quateto.shenguanji.model.RedListModel;
import com.quateto.shenguanji.model.RedPackageModel;
import com.quateto.shenguanji.model.RedPackageOpenModel;
import com.quateto.shenguanji.model.SignModel;
import com.quateto.shenguanji.model.UserUpgradeModel;
import com.quateto.shenguanji.model.WinningProbabilityModel;
import com.quateto.shenguanji.view.AnswerDoneView;
import com.quateto.shenguanji.view.AnswerView;
import com.garrilix.common.bean.AnswerPageBean;
import com.garrilix.common.bean.AnswerResultBean;
import com.garrilix.common.bean.GuideBean;
import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.LiveInfoBean;
import com.garrilix.common.bean.QuestionIdiomBean;
import com.garrilix.common.bean.RedListBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.bean.UserUpgradeBean;
import com.garrilix.common.bean.WinningProbabilityBean;
import com.garrilix.common.event.GuideEvent;

import org.greenrobot.eventbus.EventBus;

public class AnswerPresenter implements Callback3<AnswerResultBean> {
    private final AnswerView answerView;
    private final AnswerDoneView sideView;
    private final com.quateto.shenguanji.model.SignModel signModel;
    private LiveInfoModel liveInfoModel;

    private final com.quateto.shenguanji.model.AssistModel assistModel;
    private com.quateto.shenguanji.model.RedPackageOpenModel redPackageOpenModel;
    private com.quateto.shenguanji.model.WinningProbabilityModel winningProbabilityModel;
    private LiveModel liveModel;
    private com.quateto.shenguanji.model.RedPackageModel redPackageModel;
    private com.quateto.shenguanji.model.RedListModel redListModel;
    private com.quateto.shenguanji.model.GuideModel guideModel;
    private com.quateto.shenguanji.model.AnswerPageModel answerPageModel;
    private com.quateto.shenguanji.model.UserUpgradeModel userUpgradeModel;
    private com.quateto.shenguanji.model.PassRedModel passRedModel;
    /**
     * Read once at construction, so a uid change later is not seen by any request this presenter
     * makes.
     */
    private final String userToken = UserIdManager.getInstance().getUid();
    /**
     * The upgrade callback reads this when the response arrives, so it carries the upType of the
     * most recent loadUserUpgrade call.
     */
    private String upType;

    public AnswerPresenter(Activity context, LiveRoomListener liveRoomListener) {
        answerView = new AnswerView(context, this, liveRoomListener);
        sideView = new AnswerDoneView(context, this, liveRoomListener);
        signModel = new SignModel(this);
        assistModel = new com.quateto.shenguanji.model.AssistModel(this);
    }

    public void loadLiveInfo() {
        // The model and its callback are kept and reused, so repeated calls only issue a new load.
        if (liveInfoModel == null) {
            liveInfoModel = new LiveInfoModel(new Callback3<LiveInfoBean>() {
                @Override
                public void onError(String t, int status) {
                    // Errors here only show a toast and do not go through the presenter's onError.
                    ToastUtils.show(t);
                }

                @Override
                public void onSuccess(LiveInfoBean data, int status) {
                    if (sideView != null) {
                        sideView.showLiveInfo(data);
                    }
                }
            });
        }
        liveInfoModel.load();
    }

    @Override
    public void onError(String t, int status) {
        if (answerView != null) {
            answerView.showError(status, t);
        }
    }

    public void openAnswerRed(String answerId) {
        Logger2.debug("AnswerPresenter", "---openAnswerRed---");
        if (redPackageOpenModel == null) {
            redPackageOpenModel = new com.quateto.shenguanji.model.RedPackageOpenModel(new Callback3<RedPackageBean>() {
                @Override
                public void onError(String t, int status) {
                    AnswerPresenter.this.onError(t, status);
                }

                @Override
                public void onSuccess(RedPackageBean data, int status) {
                    // A successful open first reloads the answer page, so both views refresh with
                    // fresh page data, and then shows the received packet on the side view.
                    loadAnswerPage();
                    if (sideView != null) {
                        sideView.onRedReceived(data);
                    }
                }
            });
        }
        // Unlike most loads here, this one also sends the answer id the packet belongs to.
        redPackageOpenModel.load(userToken, answerId);
    }

    public void reportAssist(String id, String type) {
        if (assistModel != null) {
            assistModel.report(userToken, id, type);
        }
    }

    public void loadRedList() {
        if (redListModel == null) {
            redListModel = new RedListModel(new Callback3<RedListBean>() {
                @Override
                public void onError(String t, int status) {
                    AnswerPresenter.this.onError(t, status);
                }

                @Override
                public void onSuccess(RedListBean data, int status) {
                    if (sideView != null) {
                        // Only the list inside the response is handed to the side view.
                        sideView.showRedList(data.getList());
                    }
                }
            });
        }
        redListModel.load(userToken);
    }

    public void checkGuide(final String from) {
        if (guideModel == null) {
            guideModel = new GuideModel(new Callback3<GuideBean>() {
                @Override
                public void onError(String t, int status) {
                    Logger2.info("AnswerPresenter", "status==" + status + ",errMsg==" + t);
                    // A failed check still posts GuideEvent(false), so listeners waiting for the
                    // guide decision are not left waiting.
                    EventBus.getDefault().post(new GuideEvent(false));
                }

                @Override
                public void onSuccess(GuideBean data, int status) {
                    // The guide is shown only when the server reports is_guide 0 and the call came
                    // from "get". Every other case stores the local guide flag, which stops
                    // showGuideIfNeeded from showing it later.
                    if (data.getIs_guide() == 0 && TextUtils.equals("get", from)) {
                        if (answerView != null) {
                            answerView.showGuide();
                            EventBus.getDefault().post(new GuideEvent(true));
                        }
                    } else {
                        SpHelper.INSTANCE.putBoolean("KEY_ANSWER_GUIDE_2", true);
                        EventBus.getDefault().post(new GuideEvent(false));
                    }
                }
            });
        }
        guideModel.load(userToken, from, "2");
    }


    /**
     * The two views toggle in opposite directions. Passing true hides the main content, shows the
     * side root and checks the side view's ad. Passing false does the reverse and skips the ad
     * check.
     */
    public void setLoadingState(boolean isOpenSuccess) {
        if (answerView != null) {
            answerView.setContentVisible(!isOpenSuccess);
        }
        if (sideView != null) {
            sideView.setRootVisible(isOpenSuccess);
            if (isOpenSuccess) {
                sideView.checkCpAd();
            }
        }
    }

    public void onStop() {
        if (answerView != null) {
            answerView.onStop();
        }
        if (sideView != null) {
            sideView.onPause();
        }
    }

    public View getSideView() {
        return sideView != null ? sideView.getRootView() : null;
    }

    public AnswerDoneView getDoneView() {
        return sideView;
    }

    public void openRedPackage(String isWatch) {
        if (redPackageModel == null) {
            redPackageModel = new RedPackageModel(new Callback3<RedPackageBean>() {
                @Override
                public void onError(String t, int status) {
                    // A failed packet request falls back to showing the side view, just as if the
                    // open had succeeded.
                    setLoadingState(true);
                    Logger2.info("AnswerPresenter", "status==" + status + ",errMsg==" + t);
                }

                @Override
                public void onSuccess(RedPackageBean data, int status) {
                    if (answerView != null) {
                        // The true flag marks a packet from this request. openPassRed shows its
                        // packet with false.
                        answerView.showRedPackage(data, true);
                    }
                }
            });
        }
        redPackageModel.load(userToken, isWatch);

    }

    public void onRestoreState(Bundle bundle) {
        if (answerView != null) {
            answerView.onRestoreState(bundle);
        }
        if (sideView != null) {
            sideView.init(bundle);
        }
    }

    public void onStart() {
        if (answerView != null) {
            answerView.onStart();
        }
        if (sideView != null) {
            sideView.onResume();
        }
    }

    public void loadLive() {
        if (liveModel == null) {
            liveModel = new LiveModel(new Callback3<LiveBean>() {
                @Override
                public void onError(String t, int status) {
                    AnswerPresenter.this.onError(t, status);
                }

                @Override
                public void onSuccess(LiveBean data, int status) {
                    if (sideView != null) {
                        sideView.addLife(data);
                    }
                    // Task info is chained after a successful live load, so it is only requested
                    // once lives have been added to the side view.
                    loadTaskInfo();
                }
            });
        }
        liveModel.load(userToken);
    }

    public void showGuideIfNeeded() {
        // The same flag that checkGuide sets when no guide is needed. Until it is set, the guide
        // is shown without asking the server.
        boolean isShow = SpHelper.INSTANCE.getBoolean("KEY_ANSWER_GUIDE_2", false);
        if (!isShow) {
            if (answerView != null) {
                answerView.showGuide();
                EventBus.getDefault().post(new GuideEvent(true));
            }
        }
    }

    public void loadAnswerPage() {
        if (answerPageModel == null) {
            answerPageModel = new AnswerPageModel(new Callback3<AnswerPageBean>() {
                @Override
                public void onError(String t, int status) {
                    // Page load failures are only logged, so neither view gets an error.
                    Logger2.info("AnswerPresenter", "status==" + status + ",errMsg==" + t);
                }

                @Override
                public void onSuccess(AnswerPageBean data, int status) {
                    if (answerView != null) {
                        answerView.showAnswerPage(data);
                    }
                    if (sideView != null) {
                        sideView.updatePageData(data);
                    }
                }
            });
        }
        answerPageModel.load(userToken);
    }


    public void refreshAnswerPage() {
        // Starts the asynchronous reload and then refreshes the main view straight away, without
        // waiting for the new data.
        loadAnswerPage();
        if (answerView != null) {
            answerView.refreshPage();
        }
    }

    public View getAnswerView() {
        return answerView != null ? answerView.getView() : null;
    }

    @Override
    public void onSuccess(AnswerResultBean data, int status) {
        if (sideView != null) {
            // Answer results reach the side view before the main view.
            sideView.showResult(data);
        }
        if (answerView != null) {
            answerView.showResult(data);
        }
    }


    public void loadUserUpgrade(String had_revive_err, String upType) {
        this.upType = upType;
        if (userUpgradeModel == null) {
            userUpgradeModel = new UserUpgradeModel(new Callback3<UserUpgradeBean>() {
                @Override
                public void onError(String t, int status) {
                    if (sideView != null) {
                        sideView.showMessage(t);
                    }
                }

                @Override
                public void onSuccess(UserUpgradeBean data, int status) {
                    // The server response is stamped with the locally kept upType before display.
                    data.setUp_type(AnswerPresenter.this.upType);
                    if (sideView != null) {
                        sideView.showUpgrade(data);
                    }
                }
            });
        }
        userUpgradeModel.load(had_revive_err, upType);
    }

    public void showIdiom(QuestionIdiomBean data) {
        if (answerView != null) {
            answerView.showIdiom(data);
        }
        if (sideView != null) {
            sideView.setQuestionData(data);
        }

    }

    public void loadWinningProbability() {
        Logger2.debug("AnswerPresenter", "---requestPassRed---");
        if (winningProbabilityModel == null) {
            winningProbabilityModel = new WinningProbabilityModel(new Callback3<WinningProbabilityBean>() {
                @Override
                public void onError(String t, int status) {
                    // Failures are only logged, so the main view never hears about them.
                    Log.e("ActivityTaskHelper", "handleFragment null");
                }

                @Override
                public void onSuccess(WinningProbabilityBean data, int status) {
                    if (answerView != null) {
                        answerView.showWinningProbability(data);
                    }
                }
            });
        }
        winningProbabilityModel.load(userToken);
    }

    public void onDestroy() {
        if (answerView != null) {
            answerView.onDestroy();
        }
        if (sideView != null) {
            sideView.onDestroyView();
        }
    }

    public void openPassRed(String step) {
        Logger2.debug("AnswerPresenter", "---requestPassRed---");
        if (passRedModel == null) {
            passRedModel = new PassRedModel(new Callback3<RedPackageBean>() {
                @Override
                public void onError(String t, int status) {
                    // Like openRedPackage, a failure switches to the side view, but this one also
                    // sends the error to the main view through onError.
                    setLoadingState(true);
                    AnswerPresenter.this.onError(t, status);
                }

                @Override
                public void onSuccess(RedPackageBean data, int status) {
                    if (answerView != null) {
                        answerView.showRedPackage(data, false);
                    }
                }
            });
        }
        passRedModel.load(userToken, step);
    }

    public void loadTaskInfo() {
        // Sign results go to the presenter's own callback methods, because the presenter was
        // passed to SignModel in the constructor.
        if (signModel != null) {
            signModel.load(userToken);
        }
    }
}
