/*
 * Hosts the home page: it inflates an empty frame, lets HomePagePresenter build the page view and
 * add it, and acts as the HomePageView that the presenter calls to open dialogs, activities and
 * reward ads. Most show methods share one pattern: return if the fragment is inactive or
 * ClickGuard refuses, create the dialog lazily, show it only when it is not already up, then
 * attach a fresh listener. Dialog listeners send user actions back to the presenter or launch
 * activities. Shared flags link callbacks to lifecycle: needRefresh carries a task exit into
 * onResume, and firstVisible gates the one-time sign-page request in onVisible.
 */
package com.quateto.shenguanji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.market.activity.CashRedEnvelopeActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.activity.AccountDestroyActivity;
import com.quateto.shenguanji.activity.AnswerActivity;
import com.quateto.shenguanji.activity.HbyActivity;
import com.quateto.shenguanji.activity.LotteryActivity;
import com.quateto.shenguanji.dialog.BindWxDialog;
import com.quateto.shenguanji.dialog.GameTaskDialog;
import com.quateto.shenguanji.dialog.RandomRedPackDialogFragment;
import com.quateto.shenguanji.dialog.RankDialog;
import com.quateto.shenguanji.dialog.RulesH5DialogFragment;
import com.quateto.shenguanji.dialog.ShowRedPackDialogFragment;
import com.quateto.shenguanji.dialog.TxTaskDialogFragment;
import com.quateto.shenguanji.dialog.UserNewRedDialog;
import com.quateto.shenguanji.dialog.UserSignInDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answerqy.ui.dialog.AddLifeDialogFragment;
import com.garrilix.answerqy.ui.dialog.AppSetDialog;
import com.garrilix.answerqy.ui.dialog.UserInfoDialog;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.LiveInfoBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.bean.UserSignPageBean;
import com.garrilix.common.bean.UserSignResultBean;
import com.garrilix.common.event.AdEventCodes;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AddLifeListener;
import unnamed.AdLimitHelper;
import unnamed.AdListenerAdapter;
import unnamed.BaseRunnable;
import unnamed.ClickGuard;
import unnamed.DialogActionListener;
import unnamed.DialogStatsHelper;
import unnamed.HomePagePresenter;
import unnamed.HomePageView;
import unnamed.Logger2;
import unnamed.RewardTaskController;
import unnamed.SpHelper;
import unnamed.TaskActionListener;
import unnamed.ToastUtils;
import unnamed.UiThreads;
import unnamed.UserDataHolder;
import unnamed.SignResultListener;
import unnamed.VoidAction;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment implements HomePageView {

    /**
     * Captured in onCreateView and used for intents, ads and the WeChat API, so it is null before
     * the view is created.
     */
    private FragmentActivity activity;
    /**
     * Created in onCreateView; the null checks make calls that arrive before then do nothing.
     */
    private HomePagePresenter pagePresenter;
    private ShowRedPackDialogFragment showRedPackDialog;
    private RandomRedPackDialogFragment randomRedPackDialog;
    private AddLifeDialogFragment addLifeDialog;
    /**
     * Registered in onCreateView and used only by the add-life dialog's lottery option, so that
     * returning from the lottery refreshes the red package.
     */
    private ActivityResultLauncher<Intent> lotteryLauncher;
    /**
     * Holds the bean from the latest showLiveInfo call; the add-life listener reads it when
     * clicked, so it sees the newest value, not the one from when the dialog opened.
     */
    private LiveBean liveBean;
    private RankDialog rankDialog;
    private GameTaskDialog gameTaskDialog;
    private TxTaskDialogFragment txTaskDialog;
    private UserInfoDialog userInfoDialog;
    private UserSignInDialogFragment userSignInDialog;
    private AppSetDialog appSetDialog;
    private UserNewRedDialog userNewRedDialog;
    /**
     * Set before the ClickGuard check and never cleared here, so the new-user dialog is tried at
     * most once per fragment instance, even when the guard refused that try.
     */
    private boolean userNewRedShown;
    private BindWxDialog bindWxDialog;
    /**
     * Built lazily by initWxApi on the first requestWxLogin, so the app is registered with WeChat
     * once per instance.
     */
    private IWXAPI wxApi;
    /**
     * Fetched once through getInstance and reused for every reward ad this page shows.
     */
    private BestInterFullRewardAdPresenter rewardAdPresenter;
    private RulesH5DialogFragment rulesDialog;
    private String TAG = "HomePageFragment";
    /**
     * Set when the user leaves for the lottery or a stage task; onResume clears it and reopens the
     * game task dialog.
     */
    private boolean needRefresh;
    /**
     * Starts true, but checkNewUserRed clears it when it gets past its inactive check, so
     * onVisible asks for the sign page only after markFirstVisible sets it again.
     */
    private boolean firstVisible = true;

    /**
     * Builds a new RewardTaskController on each call, holding the transaction id and extra, and
     * shows the ad under the controller's title; AdListenerAdapter passes the ad events on to that
     * controller.
     */
    private void loadRewardAd(final int transId, String extra) {
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        RewardTaskController rewardTaskController = new RewardTaskController(activity, 12000);
        rewardTaskController.setTaskInfo(transId, extra, "");
        // No extra callback is attached; ad results go only through the controller wrapped in the
        // adapter.
        rewardTaskController.setCallback(null);
        rewardAdPresenter.showAd(activity, rewardTaskController.getTitle(), new AdListenerAdapter(rewardTaskController));
    }

    /**
     * Forwards to the presenter's checkAnswerGuide; called when the new-user dialog is skipped or
     * closed, and from dismissAllDialogs.
     */
    private void cancelPresenterTask() {
        if (pagePresenter != null) {
            pagePresenter.checkAnswerGuide();
        }
    }

    public static HomePageFragment newInstance( ) {
        return new HomePageFragment();
    }

    /**
     * The same app id is passed to both createWXAPI and registerApp; sendReq goes through this
     * instance afterwards.
     */
    private void initWxApi() {
        //IWXAPI 是第三方app和微信通信的openapi接口
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        //将应用的appId注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be set before the presenter is built, because the presenter receives this activity.
        activity = getActivity();
        FrameLayout rootView = (FrameLayout) inflater.inflate(R.layout.fragment_frame_layout, container, false);
        getArguments();
        pagePresenter = new HomePagePresenter(activity, this);
        pagePresenter.onCreate(savedInstanceState);
        // The presenter owns the page layout; if it returns null, the root frame stays empty.
        View pageView = pagePresenter.getRootView();
        if (pageView != null) {
            rootView.addView(pageView);
        }
        // Runs before the launcher is registered and also clears firstVisible, which changes what
        // the later onVisible does.
        checkNewUserRed();
        // 获取结果值
        lotteryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The result code is ignored, so any return from the lottery reloads the
                        // red package, provided the fragment is still active.
                        if (pagePresenter != null && !isInactive()) {
                            pagePresenter.requestRedPackage();
                        }
                    }
                });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pagePresenter != null) {
            // Lets the presenter release its resources together with the fragment.
            pagePresenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagePresenter != null) {
            pagePresenter.onPause();
        }
        // Cleared before the dialog opens, so one task exit reopens the game task dialog only
        // once.
        if (needRefresh) {
            needRefresh = false;
            showGameTaskDialog();
        }
        // On a new day, today's date is stored and the counter is set back to 0.
        if (!AdLimitHelper.isSameDay(10)) {
            // The same isSameDay check is read again below, so after this reset the counter starts
            // at 0 for today.
            SpHelper spHelper = SpHelper.INSTANCE;
            spHelper.putInt("KEY_CP_AD_OPEN_ANSWER2", 0);
            spHelper.putString("KEY_CP_AD_OPEN_ANSWER", AdLimitHelper.getToday());
        }
        // The interstitial shows only while the counter is exactly 1. It then goes to 2, so later
        // resumes skip it until the counter is set back to 0.
        if (AdLimitHelper.isSameDay(10)) {
            SpHelper spHelper = SpHelper.INSTANCE;
            if (spHelper.getInt("KEY_CP_AD_OPEN_ANSWER2", 0) == 1) {
                InterFullSinglePresenter.Companion.getInstance(activity).showAd(1001, activity);
                // Reads the value just found to be 1 and writes 2; the fallback of 1 is used only
                // if the key has gone missing between the two reads.
                spHelper.putInt("KEY_CP_AD_OPEN_ANSWER2", spHelper.getInt("KEY_CP_AD_OPEN_ANSWER2", 1) + 1);
            }
        }
    }

    /**
     * Marks the app as foreground, because requestWxLogin marked it background. It calls
     * DialogStatsHelper.pause, then after 600 ms requests the sign page once if firstVisible is
     * still set. The inactive and firstVisible checks run when the delayed task fires, not when
     * onVisible is called.
     */
    @Override
    public void onVisible() {
        AppConfig.getInstance().setInBackground(false);
        DialogStatsHelper.pause();
        Logger2.d("pauseMusic", "home onVisible");
        UiThreads.postDelayed(new BaseRunnable() {
            @Override
            public void run() {
                if (isInactive()) {
                    return;
                }
                Logger2.i("GUIDE_DEBUG", "onVisible -- userSignPage");
                if (firstVisible && pagePresenter != null) {
                    // Cleared before the request, so repeated onVisible calls trigger only one
                    // sign-page request until markFirstVisible sets the flag again.
                    firstVisible = false;
                    pagePresenter.requestUserSignPage(true);
                }
            }
        }, 600);
    }

    @Override
    public void openHbyPage(String pageUrl) {
        // Does nothing if the view was never created, since activity is only set in onCreateView.
        if (activity != null) {
            Intent intent = new Intent(activity, HbyActivity.class);
            intent.putExtra("hby_url", pageUrl);
            activity.startActivity(intent);
        }
    }

    @Override
    public void initImmersionBar() {
        // White status and navigation bars with dark status-bar icons, with the content fitted
        // below the system bars.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff")
                .navigationBarColor("#ffffff")
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Re-arms the one-time sign-page request that onVisible makes.
     */
    public void markFirstVisible() {
        firstVisible = true;
    }

    /**
     * Forwards to the presenter's showError unless the fragment is inactive; it runs after sign
     * results and before the red-pack dialog.
     */
    public void refreshPage() {
        if (isInactive()) {
            return;
        }
        if (pagePresenter != null) {
            pagePresenter.showError();
        }
    }

    @Override
    public void showRedPackage(RedPackageBean pageBean) {
        if (isInactive()) {
            return;
        }
        // The page is refreshed before the dialog, so the dialog opens over updated content.
        refreshPage();
        showRedPackDialog(pageBean);
    }

    /**
     * 请求微信*/
    public void requestWxLogin() {
        //授权操作
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks the user to authorize profile access. WeChat sends the state string
        // back unchanged, so it carries the bind marker and bind type into the auth response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_bind_" + AdEventCodes.WX_BIND_TYPE;
        if (wxApi == null) {
            // Lazy setup, so the first login request also registers the app.
            initWxApi();
        }
        wxApi.sendReq(req);
        ToastUtils.show("正在请求微信登录，请稍等！");
        // Marks the app as background while WeChat is in front; onVisible sets it back to
        // foreground.
        AppConfig.getInstance().setInBackground(true);

    }

    @Override
    public void showRankDialog() {
        if (isInactive()) {
            return;
        }
        if (!ClickGuard.canShowDialog()) {
            return;
        }
        // The dialog is created and shown in one step; a kept instance is shown again only when
        // isShowing reports false.
        if (rankDialog == null) {
            rankDialog = RankDialog.newInstance();
            rankDialog.show(getChildFragmentManager(), "RankDialog");
        } else {
            if (!rankDialog.isShowing()) {
                rankDialog.show(getChildFragmentManager(), "RankDialog");
            }
        }
    }

    /**
     * The kept instance is shown again only when its view is not created. The task listener is
     * replaced after every show, so all callbacks run against this fragment's current state.
     */
    @Override
    public void showGameTaskDialog() {
        if (isInactive()) {
            return;
        }
        if (!ClickGuard.canShowDialog()) {
            return;
        }
        if (gameTaskDialog == null) {
            gameTaskDialog = GameTaskDialog.newInstance();
            gameTaskDialog.show(getChildFragmentManager(), "GameTaskDialog");
        } else {
            if (!gameTaskDialog.isViewCreated()) {
                gameTaskDialog.show(getChildFragmentManager(), "GameTaskDialog");
            }
        }
        gameTaskDialog.setTaskListener(new TaskActionListener() {
            @Override
            public void onStartTask(int taskId) {
                // Flags the exit so the next onResume reopens this dialog after the lottery.
                needRefresh = true;
                if(activity != null){
                    Intent intent = new Intent(activity, LotteryActivity.class);
                    activity.startActivity(intent);
                }
                Logger2.d(TAG, "大转盘任务 taskId = " + taskId);
            }

            @Override
            public void onClaimTask(int taskId) {
                if (pagePresenter != null) {
                    // Refreshes sign data without the true flag that onVisible passes.
                    pagePresenter.requestUserSignPage(false);
                }
                Logger2.d(TAG, "签到任务 taskId = " + taskId);
            }

            @Override
            public void onTaskCompleted() {
                if (pagePresenter != null) {
                    // A completed task reloads the red package and then the page.
                    pagePresenter.requestRedPackage();
                    pagePresenter.showError();
                }
            }

            @Override
            public void onOpenTask(int stageId) {
                // Like the lottery path, this makes onResume reopen the dialog when the user comes
                // back.
                needRefresh = true;
                if (pagePresenter != null) {
                    pagePresenter.requestRoleUp();
                }
                Logger2.d(TAG, "关卡任务 taskId = " + stageId);
            }

            @Override
            public void onDismiss() {
                Logger2.d(TAG, "关闭弹框");
            }

            @Override
            public void onWatchVideo(int taskId) {
                Logger2.d(TAG, "下载任务 taskId = " + taskId);
            }
        });
    }

    @Override
    public void showTxTaskDialog() {
        if (isInactive()) {
            return;
        }
        if (!ClickGuard.canShowDialog()) {
            return;
        }
        // Same lazy create-and-show pattern; a kept dialog is shown again only when it is not
        // showing.
        if (txTaskDialog == null) {
            txTaskDialog = TxTaskDialogFragment.newInstance();
            txTaskDialog.show(getChildFragmentManager(), "TxTaskDialog");
        } else {
            if (!txTaskDialog.isShowing()) {
                txTaskDialog.show(getChildFragmentManager(), "TxTaskDialog");
            }
        }
        // 去完成: levels are passed on the answer page
        txTaskDialog.setCallback(() -> startActivity(new Intent(activity, AnswerActivity.class)));
    }

    public void setPageParam(String code) {
        if (pagePresenter != null) {
            pagePresenter.setPageParam(code);
        }
    }

    @Override
    public void openCashRedEnvelope() {
        Logger2.i(TAG, "百元现金红包");
        // Uses getActivity() instead of the cached activity field.
        startActivity(new Intent(getActivity(), CashRedEnvelopeActivity.class));
    }

    /**
     * 展示用户信息弹窗*/
    @Override
    public void showUserInfoDialog(String userName, final String destroyUrl) {
        // Shows the user name in the info dialog; confirming opens the account-destroy page.
        if (isInactive()) {
            return;
        }
        if (!ClickGuard.canShowDialog()) {
            return;
        }
        if (userInfoDialog == null) {
            userInfoDialog = UserInfoDialog.newInstance();
            userInfoDialog.showWithName(getChildFragmentManager(), userName, "UserInfoDialog");
        } else {
            if (!userInfoDialog.isShown()) {
                userInfoDialog.showWithName(getChildFragmentManager(), userName, "UserInfoDialog");
            }
        }
        // The listener is replaced on each call, so confirming uses the destroyUrl from the latest
        // call.
        userInfoDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(activity, AccountDestroyActivity.class);
                intent.putExtra("url", destroyUrl);
                activity.startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 展示签到弹窗*/
    @Override
    public void showUserSignDialog(UserSignPageBean pageBean) {
        if (isInactive()) {
            return;
        }
        // A null bean passes this check and goes to the dialog; only a finished sign returns
        // early.
        if (pageBean != null && pageBean.isSigned_finish()) {
            return;
        }
        if (!ClickGuard.canShowDialog()) {
            return;
        }
        if (userSignInDialog == null) {
            userSignInDialog = UserSignInDialogFragment.newInstance();
            userSignInDialog.showWithPage(getChildFragmentManager(), "SignInDialog", pageBean);
        } else {
            if (!userSignInDialog.isShown()) {
                userSignInDialog.showWithPage(getChildFragmentManager(), "SignInDialog", pageBean);
            }
        }
        // A sign result refreshes the page and, if the game task dialog was ever created, reloads
        // its tasks so the sign task updates.
        userSignInDialog.setCallback(new SignResultListener() {
            @Override
            public void onSignResult(UserSignResultBean resultBean) {
                refreshPage();
                if (gameTaskDialog != null) {
                    gameTaskDialog.loadTasks();
                }
            }
        });
    }

    public void refreshPageView() {
        if (pagePresenter != null) {
            // Loads the red package by code through the presenter; does nothing before
            // onCreateView.
            pagePresenter.requestRedPackageByCode();
        }
    }

    @Override
    public void showRewardAd(final String extra) {
        if (isInactive()) {
            return;
        }
        // Reward-task ads carry the caller's extra; the other ad paths pass an empty string.
        loadRewardAd(AdEventCodes.REWARD_TASK, extra);
    }

    @Override
    public void showRandomRedPack() {
        if (isInactive()) {
            return;
        }
        if (!ClickGuard.canShowDialog()) {
            return;
        }
        // Created without showing; the listener below is attached before the first showDialog
        // call.
        if (randomRedPackDialog == null) {
            randomRedPackDialog = RandomRedPackDialogFragment.newInstance();
        }
        randomRedPackDialog.setListener(new RandomRedPackDialogFragment.RandomRedPackListener() {
            @Override
            public void onConfirm() {
                // Confirming the shake red pack plays a reward ad with the random-red-pack code
                // and no extra.
                loadRewardAd(AdEventCodes.RANDOM_RED_PACK, "");
            }

            @Override
            public void onCancel() {

            }
        });
        // A dialog that is already showing keeps its content but still gets the new listener.
        if (!randomRedPackDialog.isShowing()) {
            randomRedPackDialog.showDialog(getChildFragmentManager(), TAG, "摇一摇，获得现金红包", true);
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    public void notifyPageChanged() {
        if (pagePresenter != null) {
            // Forwards to the presenter's onStop; the add-life free path calls the same method.
            pagePresenter.onStop();
        }
    }

    /**
     * Dismisses only the new-user dialog. dismissAllowingStateLoss avoids the exception that
     * dismiss throws after the state is saved. It then reloads the red package and runs the guide
     * check.
     */
    public void dismissAllDialogs() {
        if (isInactive()) {
            return;
        }
        if (userNewRedDialog != null && userNewRedDialog.isShown()) {
            userNewRedDialog.dismissAllowingStateLoss();
        }
        if (pagePresenter != null) {
            pagePresenter.requestRedPackage();
        }
        cancelPresenterTask();
    }

    public void setPageCategory(String categoryCode) {
        if (pagePresenter != null) {
            pagePresenter.requestGuide(categoryCode);
        }
    }

    /**
     * 检查新用户弹窗*/
    public void checkNewUserRed() {
        if (isInactive()) {
            return;
        }
        firstVisible = false;
        if (userNewRedShown || UserDataHolder.INSTANCE.getUserData() == null || UserDataHolder.INSTANCE.getUserData().getIsNew() == 0) {
            cancelPresenterTask();
            return;
        }
        userNewRedShown = true;
        if (ClickGuard.canShowDialog()) {
            if (userNewRedDialog == null) {
                userNewRedDialog = UserNewRedDialog.newInstance();
                userNewRedDialog.show(getChildFragmentManager(), "UserNewRedDialog");
            } else {
                if (!userNewRedDialog.isShown()) {
                    userNewRedDialog.show(getChildFragmentManager(), "UserNewRedDialog");
                }
            }
            // In the shown path, the guide check is deferred until the dialog closes.
            userNewRedDialog.setOnCloseListener(new VoidAction() {
                @Override
                public void perform() {
                    cancelPresenterTask();
                }
            });
        }
    }

    /**
     * The bean is applied only when the dialog is shown; if it is already up, only the callback is
     * replaced.
     */
    public void showRedPackDialog(RedPackageBean pageBean) {
        if (isInactive()) {
            return;
        }
        if (!ClickGuard.canShowDialog()) {
            return;
        }
        if (showRedPackDialog == null) {
            showRedPackDialog = ShowRedPackDialogFragment.newInstance();
        }
        if (!showRedPackDialog.isShowing()) {
            showRedPackDialog.show(getChildFragmentManager(), TAG, pageBean);
        }
        showRedPackDialog.setCallback(new VoidAction() {
            @Override
            public void perform() {
                // Closing or acting on the red-pack dialog reloads the red package, which can lead
                // back to showRedPackage.
                if (pagePresenter != null) {
                    pagePresenter.requestRedPackage();
                }
            }
        });
    }

    @Override
    public void showLiveInfo(LiveBean liveInfo) {
        // Stored before the guard check, so the listener of an already open dialog still sees the
        // newest bean. This path uses canShowDialog2 and has no inactive check.
        this.liveBean = liveInfo;
        if (!ClickGuard.canShowDialog2()) {
            return;
        }
        if (addLifeDialog == null) {
            addLifeDialog = AddLifeDialogFragment.newInstance();
        }
        addLifeDialog.setListener(new AddLifeListener() {
            @Override
            public void onResult(int tag) {
                // Tag 0 spends a free life when the count is above 0 and the admin flag is "1".
                // For example, a count of 2 with "1" goes to the presenter, while a count of 0
                // plays an add-life reward ad. Tag 1 does nothing.
                if (tag == 0) {
                    if (liveBean != null && liveBean.getFree_power_num() > 0 && "1".equals(liveBean.getFree_power_num_admin())) {
                        if (pagePresenter != null) {
                            pagePresenter.onStop();
                        }
                    }else{
                        loadRewardAd(AdEventCodes.ADD_LIFE, "");
                    }
                } else if (tag == 1) {

                } else if (tag == 2) {
                    // Launched through the result launcher, not startActivity, so returning
                    // reloads the red package.
                    if(lotteryLauncher != null){
                        Intent intent = new Intent(activity, LotteryActivity.class);
                        lotteryLauncher.launch(intent);
                    }

                }
            }
        });
        if (!addLifeDialog.isShowing()) {
            // Passes a new LiveInfoBean; the stored LiveBean is read only inside the listener.
            addLifeDialog.showWithInfo(getChildFragmentManager(), TAG, new LiveInfoBean());
        }
    }

    /**
     * 展示设置弹窗*/
    @Override
    public void showAppSetDialog(String isNightOpen) {
        if (isInactive()) {
            return;
        }
        if (!ClickGuard.canShowDialog()) {
            return;
        }
        if (appSetDialog == null) {
            appSetDialog = AppSetDialog.newInstance();
            // isNightOpen is applied only when the dialog is shown; a dialog already showing keeps
            // its earlier value.
            appSetDialog.showDialog(getChildFragmentManager(), isNightOpen, "AppSetDialog");
        } else {
            if (!appSetDialog.isShowing()) {
                appSetDialog.showDialog(getChildFragmentManager(), isNightOpen, "AppSetDialog");
            }
        }
        // Turning audio on calls DialogStatsHelper.pause and turning it off calls resume, the same
        // pause that onVisible makes.
        appSetDialog.setAudioListener(new AppSetDialog.AudioToggleListener() {
            @Override
            public void onAudioOn() {
                DialogStatsHelper.pause();
            }

            @Override
            public void onAudioOff() {
                DialogStatsHelper.resume();
            }
        });
    }

    /**
     * 展示规则弹窗*/
    @Override
    public void showRulesDialog(String pageUrl) {
        if (isInactive()) {
            return;
        }
        if (!ClickGuard.canShowDialog()) {
            return;
        }
        // pageUrl is loaded only when the dialog is shown; if it is already showing, a new URL is
        // not applied.
        if (rulesDialog == null) {
            rulesDialog = RulesH5DialogFragment.newInstance();
            rulesDialog.showDialog(getChildFragmentManager(), pageUrl, "RulesH5Dialog");
        } else {
            if (!rulesDialog.isShowing()) {
                rulesDialog.showDialog(getChildFragmentManager(), pageUrl, "RulesH5Dialog");
            }
        }
    }

    @Override
    public void showBindWxDialog() {
        if (isInactive()) {
            return;
        }
        if (!ClickGuard.canShowDialog()) {
            return;
        }
        if (bindWxDialog == null) {
            bindWxDialog = BindWxDialog.newInstance();
            bindWxDialog.show(getChildFragmentManager(), "BindWxDialog");
        } else {
            // Shown again when its view is not created, like the game task dialog.
            if (!bindWxDialog.isViewCreated()) {
                bindWxDialog.show(getChildFragmentManager(), "BindWxDialog");
            }
        }
        bindWxDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                // Confirming starts the WeChat auth request, which sets up the API on first use.
                requestWxLogin();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
