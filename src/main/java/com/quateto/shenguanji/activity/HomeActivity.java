/*
 * Hosts the home page fragment and runs app-level flows around it: a service-status check at
 * startup, a delayed update check, exit handling on back press, and cache cleanup on destroy.
 * EventBus subscribers are registered in onCreate and unregistered in onDestroy. They pass update,
 * binding, guide, reward and page events on to HomePageFragment, each first returning if the
 * activity is finishing. Exit happens either through a double back press or through a tips dialog
 * whose content ExitAppTipsModel loads.
 */
package com.quateto.shenguanji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quateto.base.AppManager;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.ExitAppTipsDialogFragment;
import com.quateto.shenguanji.dialog.StopAppServiceDialogFragment;
import com.quateto.shenguanji.fragment.HomePageFragment;
import com.quateto.shenguanji.model.ExitAppTipsModel;
import com.quateto.shenguanji.model.NewUserRedPacketModel;
import com.quateto.shenguanji.update.AppUpdatePresenter;
import com.garrilix.common.app.AppStateManager;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.ExitAppTipsBean;
import com.garrilix.common.event.AdEventCodes;
import com.garrilix.common.event.AppUpdateEvent;
import com.garrilix.common.event.BindWXEvent;
import com.garrilix.common.event.GuideFinishEvent;
import com.garrilix.common.event.NewUserRedPacketEvent;
import com.garrilix.common.event.TreeShakeRewardEvent;
import com.garrilix.common.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLimitHelper;
import unnamed.AppConfig;
import unnamed.CacheManager;
import unnamed.ClickGuard;
import unnamed.Callback3;
import unnamed.DialogActionListener;
import unnamed.DialogStatsHelper;
import unnamed.Logger2;
import unnamed.RewardView;
import unnamed.SpHelper;
import unnamed.ToastUtils;
import unnamed.TtsSpeaker;
import unnamed.UiThreads;
import unnamed.UserIdManager;
import unnamed.VoidAction;
import unnamed.BaseRunnable;

public class HomeActivity extends BaseFragmentActivity {

    private HomePageFragment homePageFragment;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always falls outside the 2000 ms window.
     */
    private long lastBackPressTime;
    private ExitAppTipsDialogFragment exitAppTipsDialog;
    private AppUpdatePresenter appUpdater;
    private ExitAppTipsModel exitAppTipsModel;
    /**
     * Latest tips result, null after a failed load; the confirm handler of the dialog reads it.
     */
    private ExitAppTipsBean exitAppTips;
    private String logTag2 = "DT-" + HomeActivity.class.getSimpleName();

    /**
     * The model and its callback are built once and reused. Each call starts a fresh load for the
     * current uid, and both success and error lead to showExitAppTips, with null on error.
     */
    private void requestExitAppTips() {
        if (exitAppTipsModel == null) {
            exitAppTipsModel = new ExitAppTipsModel(new Callback3<ExitAppTipsBean>() {
                @Override
                public void onError(String errMsg, int errCode) {
                    showExitAppTips(null);
                }

                @Override
                public void onSuccess(ExitAppTipsBean response, int errCode) {
                    showExitAppTips(response);
                }
            });
        }
        exitAppTipsModel.load(UserIdManager.getInstance().getUid());
    }

    /**
     * Runs the update check 2000 ms later via UiThreads.postDelayed; the argument is passed
     * unchanged to AppUpdatePresenter.checkUpdate.
     */
    private void delayInitUpdate(String usType) {
        BaseRunnable baseRunnable = new BaseRunnable() {
            @Override
            public void run() {
                initUpdateApp(usType);
            }
        };
        UiThreads.postDelayed(baseRunnable, 2000L);
    }

    private void showExitAppTips(ExitAppTipsBean exitAppTipsBean) {
        // Stored before the guards, so a listener set on an earlier call still reads the latest
        // result even when nothing is shown this time.
        this.exitAppTips = exitAppTipsBean;
        if (isFinishingOrDestroyed()) return;
        if (!ClickGuard.canShowDialog5()) return;
        // Once created, the same dialog instance is reused on later calls.
        if (exitAppTipsDialog == null) {
            exitAppTipsDialog = ExitAppTipsDialogFragment.newInstance();
        }
        DialogActionListener listener = new DialogActionListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the fragment's task dialog only when tips loaded and isIs_hige is
                // true; otherwise it does nothing.
                if (exitAppTips != null && exitAppTips.isIs_hige()) {
                    if (homePageFragment != null) {
                        homePageFragment.showTxTaskDialog();
                    }
                }
            }

            @Override
            public void onCancel() {
                exitApp();
            }
        };
        exitAppTipsDialog.setListener(listener);
        // The day key is written only when the dialog is about to be shown, that is, when its view
        // is not yet created.
        if (!exitAppTipsDialog.isViewCreated()) {
            SpHelper.INSTANCE.putString("KEY_EXIT_APP_TIPS", AdLimitHelper.todayKey());
            exitAppTipsDialog.showWithTips(getSupportFragmentManager(), logTag2, exitAppTips);
        }
    }

    /**
     * 显示主页
     */
    private void showHomePage() {
        if (homePageFragment == null) {
            homePageFragment = HomePageFragment.newInstance();
        }
        replaceFragment(homePageFragment, R.id.content);
    }

    /**
     * 初始化更新 App
     */
    private void initUpdateApp(String sourceUrl) {
        Logger2.info(logTag2, "initUpdateApp ");
        // Checked again because this runs 2000 ms after scheduling, when the activity may already
        // be closing.
        if (isFinishingOrDestroyed()) return;
        if (appUpdater == null) {
            appUpdater = new AppUpdatePresenter(this);
        }
        appUpdater.checkUpdate(sourceUrl);
    }

    /**
     * 退出App
     */
    private void exitApp() {
        // Finishes every activity tracked by AppManager, then reports the exit.
        AppManager.getInstance().finishAll();
        DialogStatsHelper.reportExit();
    }

    private void checkAppStatus() {
        // Status 2 shows a dialog with the stop URL and leaves the activity open. Status 3 opens
        // the stop URL in WebActivity, if one is set, and then finishes. Any other value does
        // nothing.
        int appStatus = AppConfig.config.getApp_status();
        if (appStatus == 2) {
            String stopUrl = AppConfig.config.getApp_stop_url();
            if (!TextUtils.isEmpty(stopUrl)) {
                StopAppServiceDialogFragment dialogFragment = StopAppServiceDialogFragment.newInstance();
                if (!dialogFragment.isViewCreated()) {
                    dialogFragment.show(getSupportFragmentManager(), logTag2, stopUrl);
                }
                dialogFragment.setListener(new VoidAction() {
                    @Override
                    public void perform() {
                        // The status is read again when the dialog action fires, so the activity
                        // closes only if the config holds 3 at that moment.
                        if (AppConfig.config.getApp_status() == 3) {
                            finish();
                        }
                    }
                });
            }
        } else if (appStatus == 3) {
            String stopUrl = AppConfig.config.getApp_stop_url();
            if (!TextUtils.isEmpty(stopUrl)) {
                Intent intent = new Intent(HomeActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", stopUrl);
                bundle.putString("Title", "");
                bundle.putString("Task", "H5");
                intent.putExtras(bundle);
                startActivity(intent);
            }
            // Runs even when the stop URL is empty, so status 3 always closes this activity.
            finish();
        }
    }

    /**
     * 清除缓存
     */
    private void clearCacheIfNeeded() {
        try {
            int cacheSize = CacheManager.getCacheSize(this);
            Logger2.debug(logTag2, "cache==" + cacheSize);
            // Clears only when the reported size exceeds 120, then reads the size again just for
            // the log; any exception from measuring or clearing is printed and ignored.
            if (cacheSize > 120) {
                CacheManager.clearCache(this);
                cacheSize = CacheManager.getCacheSize(this);
                Logger2.debug(logTag2, "cache==" + cacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000 is treated as if a GuideFinishEvent had arrived, using the same
        // subscriber method.
        if (requestCode == 10000) {
            onGuideFinishEvent(new GuideFinishEvent());
            Logger2.debug("GUIDE_DEBUG", "onActivityResult end --");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpdateEvent(AppUpdateEvent appUpdateEvent) {
        if (isFinishingOrDestroyed()) return;
        if (appUpdateEvent != null && appUpdateEvent.shouldUpdate()) {
            // Uses the same 2000 ms delay as startup, with "3" as the argument passed through to
            // checkUpdate.
            delayInitUpdate("3");
        }
    }

    @Override
    public void onBackPressed() {
        // When AdLimitHelper disallows id 11, a back press loads and shows the exit tips dialog
        // instead of using the double-press flow.
        if (!AdLimitHelper.isAllowed(11)) {
            requestExitAppTips();
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // Two presses within 2000 ms exit the app. For example, a toast at t=10000 followed by
            // a press at 11500 (gap 1500) exits, while a press at 12500 (gap 2500) shows the toast
            // again and restarts the window.
            if ((currentTimeMillis - lastBackPressTime) > 2000L) {
                ToastUtils.show(getString(R.string.exit_app) + "成语连连看");
                lastBackPressTime = currentTimeMillis;
            } else {
                //退出App
                exitApp();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent bindEvent) {
        if (isFinishingOrDestroyed()) return;
        if (bindEvent != null && homePageFragment != null) {
            if (!TextUtils.isEmpty(bindEvent.getCode())) {
                // The type is a String, so the numeric BIND_WX code is compared in its text form;
                // an empty code or a different type is ignored.
                if (TextUtils.equals(bindEvent.getType(), "" + AdEventCodes.BIND_WX)) {
                    homePageFragment.setPageParam(bindEvent.getCode());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // The fragment is set up first; checkAppStatus may then finish the activity at once when
        // the status is 3.
        showHomePage();
        checkAppStatus();
        delayInitUpdate("");
        DialogStatsHelper.reportStart();
        // 自注册 EventBus 订阅者
        EventBus.getDefault().register(this);
        // Paired with release in onDestroy.
        TtsSpeaker.getInstance().initialize();
        reserved();
    }

    private void reserved() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the TtsSpeaker and EventBus setup from onCreate; cache cleanup runs last.
        TtsSpeaker.getInstance().release();
        EventBus.getDefault().unregister(this);
        // 清理缓存
        clearCacheIfNeeded();
    }

    /**
     * 指引页关闭事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideFinishEvent(GuideFinishEvent event) {
        // Also called directly from onActivityResult for request code 10000; a null event or a
        // missing fragment does nothing.
        if (isFinishingOrDestroyed()) return;
        if (event != null) {
            if (homePageFragment != null) {
                homePageFragment.markFirstVisible();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewUserRedPacketEvent(NewUserRedPacketEvent newUserRedPacketEvent) {
        if (isFinishingOrDestroyed()) return;
        if (newUserRedPacketEvent != null) {
            // A new model is built for each event. Its callback clears the user's new flag in
            // AppConfig and refreshes the page, while errors are only logged.
            NewUserRedPacketModel newUserRedPacketModel = new NewUserRedPacketModel(new RewardView() {
                @Override
                public void showReward(String gold, String did) {
                    Logger2.error(logTag2, "gold = " + gold + " did = " + did);
                    // The callback repeats the finishing check on its own, since the model decides
                    // when to call it.
                    if (isFinishingOrDestroyed()) return;
                    AppConfigBean appConfigBean = AppConfig.config;
                    if (appConfigBean != null && appConfigBean.getUserData() != null) {
                        AppConfig.config.getUserData().setIsNew(0);
                    }
                    if (homePageFragment != null) {
                        homePageFragment.refreshPage();
                    }
                }

                @Override
                public void showError(String errMsg) {
                    Logger2.error(logTag2, "errMsg = " + errMsg);
                }
            });
            newUserRedPacketModel.request();
            // Dialogs are dismissed right after request() returns, without waiting for showReward
            // or showError.
            if (homePageFragment != null) {
                homePageFragment.dismissAllDialogs();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppStateManager.getInstance().setForeground(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskDoneEvent(TreeShakeRewardEvent eventMsg) {
        if (isFinishingOrDestroyed()) return;
        if (eventMsg != null && homePageFragment != null) {
            // Dispatches on position: PAGE_CATEGORY passes the task id on, REFRESH_PAGE and
            // NOTIFY_PAGE call their matching fragment methods, and other positions are ignored.
            if (eventMsg.getPosition() == AdEventCodes.PAGE_CATEGORY) {
                homePageFragment.setPageCategory(eventMsg.getTaskId());
            } else if (eventMsg.getPosition() == AdEventCodes.REFRESH_PAGE) {
                homePageFragment.refreshPageView();
            } else if (eventMsg.getPosition() == AdEventCodes.NOTIFY_PAGE) {
                homePageFragment.notifyPageChanged();
            }
        }
    }

}
