/*
 * Runs the launch screen: a handler-driven progress bar ticks toward 100 while a config load, an
 * optional real-name verification dialog and a splash ad run, and their callbacks decide where the
 * user goes next. onCreate starts the ticks and, unless it leaves early for the real-name dialog
 * or the guide, builds the ad presenter and starts the config load. The config callbacks
 * (onSuccess, onFail) start the splash ad or navigate. The ad callbacks either stop the bar
 * (onAdShow) or navigate (onAdDismiss), and the bar reaching 100 also navigates. The stored
 * KEY_TO_MAIN_ACTIVITY value chooses between the tool home screen and a route through the
 * real-name check, an optional RTA check and the answer or login screen. State is shared through
 * the static AppConfigLoader.appConfigBean and through flags such as adLoadStarted, adRetry and
 * realNameDialogShowing, which keep these asynchronous paths from repeating or racing.
 */
package com.quateto.shenguanji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.quateto.base.AppManager;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.RealNameAuthCloseDialog;
import com.quateto.shenguanji.dialog.RealNameAuthDialog;
import com.quateto.shenguanji.viewmodel.RealNameAuthViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.SplashAdPresenter;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.tool_cyllk.activity.ToolMainActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;

import unnamed.AdDismissListener;
import unnamed.Analytics;
import unnamed.AppConfigLoader;
import unnamed.BaseRunnable;
import unnamed.DensityUtil;
import unnamed.DialogStatsHelper;
import unnamed.Logger2;
import unnamed.OnCancelHandler;
import unnamed.RouterKt;
import unnamed.RtaManager;
import unnamed.RtaTargetCallback;
import unnamed.SpHelper;
import unnamed.SplashHandler;
import unnamed.ThreeArgFunction;
import unnamed.ToastUtils;
import unnamed.UiThreads;
import unnamed.UserIdManager;
import unnamed.WechatBindListener;

/**
 * 主页面启动开屏
 */
public class HomeSplashActivity extends BaseFragmentActivity
        implements SplashHandler.Callback, WechatBindListener, AdDismissListener, RtaTargetCallback {
    private String logTag3 = "DT-HomeSplashPresenter";
    private TextView descriptionTextView;
    private TextView userIdTextView;
    private ProgressBar progressBar;
    /**
     * Current bar value from 0 to 100; handleMsg passes it back into updateProgress as enterType,
     * so each tick advances from the previous value.
     */
    private int progress;
    /**
     * Delay in ms before the next 1002 tick; updateProgress recomputes it, and the verification
     * success callback reuses it to resume ticking.
     */
    private int intervalTime = 100;
    private ImageView splashBottomImage;
    /**
     * Set by failure code 11005 and cleared after a successful config load or verification; while
     * it is set, goToNextPage does nothing, so no navigation overtakes the delayed exit.
     */
    private boolean accountCancelled;
    private boolean showGuide;
    /**
     * True while the real-name dialog is up; updateProgress then stops scheduling ticks, so the
     * bar cannot reach 100 and navigate behind the dialog.
     */
    private boolean realNameDialogShowing = false;
    private RelativeLayout bottomLayout;
    private RelativeLayout progressLayout;
    private TextView skipTextView;
    private FrameLayout adContainer;
    private SplashAdPresenter splashAdPresenter;
    /**
     * Set when a failed config load is retried; loadSplashAd consumes it once in tool mode with
     * the store switch off, returning without navigating so the retried load's callback decides
     * instead.
     */
    private boolean adRetry;
    /**
     * Set as soon as an ad load begins, so later config callbacks navigate instead of starting a
     * second ad load.
     */
    private boolean adLoadStarted;
    /**
     * Counts onFail calls for this activity instance and is reset to 0 in onCreate; only the first
     * two general failures trigger a config reload.
     */
    private int failCount;
    /**
     * Delivers message 1002 to handleMsg on each tick; onDestroy clears its pending messages and
     * then sets it to null.
     */
    private SplashHandler splashHandler = new SplashHandler(this);
    private AppConfigLoader configLoader;
    /**
     * Holds the shown real-name dialog so the verification callback can dismiss it.
     */
    private BasePopupView popupView;
    private RealNameAuthViewModel realNameAuthViewModel;
    private RtaManager rtaManager;

    /**
     * 判断是否启用微信/支付宝登录
     */
    private boolean isSignInEnabled() {
        // All three conditions are required; missing user data alone disables sign-in, so
        // navigateToLoginOrHome then always routes to the answer home screen.
        return AppConfigLoader.appConfigBean.getUserData() != null && AppConfigLoader.appConfigBean.isIs_show_zfb_sign_in() && AppConfigLoader.appConfigBean.isIs_show_wechat_sign_in();
    }

    /**
     * 跳转到下一个页面
     */
    private void goToNextPage(int enterType) {
        // enterType only tags the logged event with the caller (1 onCreate, 2 or 3 loadSplashAd or
        // verification, 5 full bar, 6 config success, 7 config failure, 8 ad dismiss); it does not
        // change the route.
        Logger2.logEvent("启动首页", enterType + "");
        // A missing key defaults to 1, which is the tool home branch.
        int toMainActivity = SpHelper.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        // 页面已销毁或账号已注销，不再执行跳转
        if (isFinishingOrDestroyed() || accountCancelled) {
            return;
        }
        // The guide flag overrides the mode: the agreement screen opens with empty extras and no
        // transition animation.
        if (showGuide) {
            Intent intent = new Intent(HomeSplashActivity.this, AgreementActivity.class);
            intent.putExtras(new Bundle());
            HomeSplashActivity.this.startActivity(intent);
            HomeSplashActivity.this.overridePendingTransition(0, 0);
            HomeSplashActivity.this.finish();
        } else {
            if (toMainActivity == 1) {
                // Extras from the launching intent are forwarded, so the tool home screen receives
                // the same launch arguments.
                Intent intent = new Intent(HomeSplashActivity.this, ToolMainActivity.class);
                if (HomeSplashActivity.this.getIntent() != null && HomeSplashActivity.this.getIntent().getExtras() != null) {
                    intent.putExtras(HomeSplashActivity.this.getIntent().getExtras());
                }
                // 以新任务方式启动
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HomeSplashActivity.this.startActivity(intent);
                HomeSplashActivity.this.overridePendingTransition(0, 0);
                HomeSplashActivity.this.finish();
            } else {
                // In the other mode the real-name flag is checked again, because the static bean
                // can change after onCreate; if the dialog opens, its success callback resumes
                // ticking, and the bar completing calls this method again.
                if (showRealNameIfRequired()) {
                    return;
                }
                // 先执行RTA检测，再进入其他逻辑
                checkRtaAndNavigate();
            }
        }
    }

    /**
     * RTA开关打开时先请求RTA检测，否则直接跳转
     */
    private void checkRtaAndNavigate() {
        // The RTA request is made only when rta_is_tx is false, the manager exists and
        // zfb_rta_switch is true; its outcome is handled by onResult or onFailure, and both of
        // them call navigateToLoginOrHome.
        if (!AppConfigLoader.appConfigBean.isRta_is_tx() && rtaManager != null && AppConfigLoader.appConfigBean.isZfb_rta_switch()) {
            rtaManager.checkRtaTarget();
        } else {
            navigateToLoginOrHome();
        }
    }

    /**
     * 更新进度条进度
     */
    private void updateProgress(int enterType) {
        // 页面销毁时，停止进度更新
        if (isFinishingOrDestroyed() || descriptionTextView == null || progressBar == null || progressLayout == null) {
            return;
        }
        // Step rule: at or below 80 an even value gains 5 and an odd value gains 4; above 80 each
        // step gains 1. Starting from 0 this gives 5, 9, 13 … 77, 81, then 82 … 100, so the bar
        // reaches 100 after 39 ticks.
        if (progress <= 80) {
            if (enterType % 2 == 0) {
                progress = enterType + 5;
            } else {
                progress = enterType + 4;
            }
        } else {
            progress = enterType + 1;
        }

        if (progress >= 100) {
            // At 100 the bar is completed and its pending ticks are cleared before navigating with
            // tag 5.
            finishProgress();
            goToNextPage(5);
        } else {
            int toMainActivity = SpHelper.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", 1);
            progressLayout.setVisibility(View.VISIBLE);
            // Only the non-tool mode shows the percentage in the text.
            descriptionTextView.setText(toMainActivity == 1 ? "正在努力为你加载…" : "正在为你加载成语题库" + progress + "%");
            progressBar.setProgress(progress);
            // 动态调整进度间隔
            if (progress < 10) intervalTime = 80;
            else if (progress < 30) intervalTime = 100;
            else if (progress < 60) intervalTime = 100;
            else if (progress < 85) intervalTime = 100;
            else if (progress < 87) intervalTime = 500;
            else if (progress < 89) intervalTime = 1000;
            else if (progress < 93) intervalTime = 3000;
            else if (progress < 96) intervalTime = 3000;
            else if (progress < 99) intervalTime = 10000;
            // 实名认证弹窗显示时，暂停进度更新
            if (realNameDialogShowing) {
                // Nothing reschedules ticks from this point; the verification success callback
                // sends the next 1002 message using the interval just computed.
                return;
            }
            // Worked timing: values below 10 wait 80 ms, values up to 84 wait 100 ms, 85–86 wait
            // 500 ms, 87–88 wait 1000 ms, 89–95 wait 3000 ms and 96–98 wait 10000 ms. At 99 no
            // branch matches, so the previous 10000 ms is kept.
            splashHandler.sendEmptyMessageDelayed(1002, intervalTime);
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd(int enterType) {
        Logger2.logEvent("启动首页开屏", enterType + "");
        int toMainActivity = SpHelper.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        // 不满足条件直接跳转
        if ((toMainActivity == 1) && !AppConfigLoader.appConfigBean.isStoreKpSwitch()) {
            // Consumes a pending retry once and returns without navigating, leaving the reloaded
            // config's callback to continue.
            if (adRetry) {
                adRetry = false;
                return;
            }
            goToNextPage(2);
            return;
        }
        // In the other mode with its ad switch off, the ad SDK is still initialised if needed
        // before navigating with tag 3.
        if ((toMainActivity == 0) && !AppConfigLoader.appConfigBean.isXxlKpSwitch()) {
            if (AppConfig.deviceHelper.needsMsdkInit()) {
                Log.e(logTag3, "disable loadSplashAd initMSdkModule  ");
                AppConfig.deviceHelper.initMsdkModule();
            }
            goToNextPage(3);
            return;
        }
        // A blocked splash in that mode finishes the activity without navigating anywhere.
        if ((toMainActivity == 0) && AppConfig.getInstance().isBlockedSplash()) {
            HomeSplashActivity.this.finish();
            return;
        }
        // 开屏广告加载逻辑
        if (splashAdPresenter != null) {
            adLoadStarted = true;
            AppConfig.getInstance().setSplashFlag(true);

            if (AppConfig.deviceHelper.needsMsdkInit()) {
                Log.e(logTag3, "loadSplashAd initMSdkModule  ");
                AppConfig.deviceHelper.initMsdkModule();

                // When the SDK has only just been initialised, loading waits 1500 ms and then
                // rechecks both the activity and the presenter, since either may be gone by then.
                UiThreads.postDelayed(new BaseRunnable() {
                    @Override
                    public void run() {
                        if (isFinishingOrDestroyed()) {
                            return;
                        }
                        if (splashAdPresenter != null) {
                            Log.e(logTag3, "loadSplashAd initMSdkModule delay ... ");
                            splashAdPresenter.loadAd();
                        }
                    }
                }, 1500);
            } else {
                splashAdPresenter.loadAd();
            }
            // 上报加载日志
            Analytics.getInstance().onEvent(AppConfig.getInstance().getApplicationContext(), "count_splash_load");
        }
    }

    /**
     * 显示用户ID
     */
    private void showUserId() {
        if (userIdTextView != null) {
            userIdTextView.setVisibility(View.VISIBLE);
            userIdTextView.setText(UserIdManager.getInstance().getUid());
        }

        // Each call shows the ID again and hides it after about 450 ms; both onResume and config
        // success call this method.
        UiThreads.postDelayed(new BaseRunnable() {
            @Override
            public void run() {
                if (userIdTextView == null) {
                    return;
                }
                userIdTextView.setVisibility(View.GONE);
            }
        }, 450);
    }

    // 沉浸式状态栏设置
    @Override
    protected void setupImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        // init applies the settings collected above, so it must stay last.
        immersionBar.init();
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls come before
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home_splash_activity);
        rtaManager = new RtaManager(this);

        bottomLayout = findViewById(R.id.bottom_lay);
        adContainer = findViewById(R.id.ad_splash_content);
        descriptionTextView = findViewById(R.id.desTv);
        userIdTextView = findViewById(R.id.uid);
        skipTextView = findViewById(R.id.skip_tv);
        progressBar = findViewById(R.id.progress);
        progressLayout = findViewById(R.id.progressLay);
        splashBottomImage = findViewById(R.id.iv_splash_ad_bottom);

        progressBar.setMax(100);

        // 开始进度条流程
        splashHandler.sendEmptyMessage(1002);

        // 读取引导显示配置
        showGuide = SpHelper.INSTANCE.getBoolean("KEY_SHOW_GUIDE", true);

        failCount = 0;

        // When verification is required, setup stops here without creating the ad presenter or the
        // config loader, which is why the verification callback checks configLoader for null. The
        // tick already queued still runs once, moving the bar to 5 before it pauses on
        // realNameDialogShowing.
        if (showRealNameIfRequired()) {
            return;
        }

        // With the guide pending or privacy not yet accepted, navigation happens immediately with
        // no ad and no config load; without the guide, the mode branch in goToNextPage applies.
        if (showGuide || AppConfig.getInstance().isPrivacyPending()) {
            goToNextPage(1);
            return;
        }

        // 获取首页类型
        int toMainActivity = SpHelper.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", 1);

        // 设置启动图底部logo
        splashBottomImage.setBackgroundResource(
                AppConfig.deviceHelper.isHuawei() ?
                        R.mipmap.splash_bottom_flow_huawei :
                        R.mipmap.splash_logo
        );

        // 流量APP特殊配置
        if (toMainActivity != 1) {

            ((ImageView) findViewById(R.id.image_bg)).setImageResource(R.mipmap.bg_flow_start_page);

            descriptionTextView.setTextColor(getColor(R.color.color_5F3301));
            descriptionTextView.setTextSize(16f);
            descriptionTextView.setText("正在为你加载成语题库0%");

            // 调整进度条大小
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            // The bar is resized to 275 x 31.5 dp, converted to pixels for the current screen
            // density.
            layoutParams.width = DensityUtil.dp2px(HomeSplashActivity.this, 275);
            layoutParams.height = DensityUtil.dp2px(HomeSplashActivity.this, 31.5f);
            progressBar.setLayoutParams(layoutParams);
            progressBar.setProgressDrawable(AppCompatResources.getDrawable(HomeSplashActivity.this, R.drawable.bg_flow_start_loading_progressbar));

        } else {
            initCommonUI();
        }
        DialogStatsHelper.report();

        // 上报启动统计
        Analytics.getInstance().onEvent(AppConfig.getInstance().getApplicationContext(), "count_splash");

        // 初始化开屏广告
        splashAdPresenter = new SplashAdPresenter(
                this, adContainer, bottomLayout, this, skipTextView
        );

        // 初始化业务配置
        initConfigLoader();

    }

    /**
     * 工具首页的启动背景设置
     */
    private void initCommonUI() {
        // Picks the start-page background by device brand; only the two branded variants enlarge
        // the text, and only one of them also replaces it.
        if (AppConfig.deviceHelper.isXiaomi()) {// 小米
            ((ImageView) findViewById(R.id.image_bg)).setImageResource(R.mipmap.bg_tool_xiaomi_start_page);

            // 进度
            descriptionTextView.setTextSize(16f);

        } else if (AppConfig.deviceHelper.isHuawei()) {// 华为
            ((ImageView) findViewById(R.id.image_bg)).setImageResource(R.mipmap.bg_tool_huawei_start_page);

            // 进度
            descriptionTextView.setTextSize(16f);
            descriptionTextView.setText("正在为你加载成语题库...");
        } else {
            ((ImageView) findViewById(R.id.image_bg)).setImageResource(R.mipmap.bg_tool_start_page);
        }
    }

    /**
     * 检查并显示实名认证（如果需要）
     *
     * @return true表示显示了实名认证，false表示没有显示
     */
    private boolean showRealNameIfRequired() {
        // Only the value 1 shows the dialog; the verification callback sets it to 0, so later
        // checks pass through.
        if (AppConfigLoader.appConfigBean.getIs_show_real() == 1) {
            showRealNameAuthDialog();
            return true;
        }
        return false;
    }

    /**
     * 结束进度条流程
     */
    private void finishProgress() {
        // 页面销毁时，不执行进度完成操作
        if (isFinishingOrDestroyed() || descriptionTextView == null || progressBar == null || progressLayout == null) {
            return;
        }
        int toMainActivity = SpHelper.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        descriptionTextView.setText(toMainActivity == 1 ? "正在努力为你加载…" : "正在为你加载成语题库100%");
        progressBar.setProgress(100);
        progressLayout.setVisibility(View.GONE);
        // Drops every pending 1002 tick, so once an ad is shown the bar cannot reach 100 and
        // navigate; navigation then waits for onAdDismiss.
        splashHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 初始化业务配置
     */
    private void initConfigLoader() {
        // Each call creates a fresh loader, including the retries started from onFail.
        configLoader = new AppConfigLoader(this);
        configLoader.loadConfig();
    }

    /**
     * 显示实名认证弹窗
     */
    private void showRealNameAuthDialog() {
        // Set before the dialog is shown, so the next tick pauses.
        realNameDialogShowing = true;
        XPopup.Builder builder = new XPopup.Builder(this);
        // Neither the back key nor an outside tap can close the dialog.
        builder.dismissOnBackPressed(false);
        builder.dismissOnTouchOutside(false);

        RealNameAuthDialog dialog = new RealNameAuthDialog(this, new ThreeArgFunction<Integer, String, String, Unit>() {
            @Override
            public Unit invoke(Integer code, String name, String idCard) {
                // Code 0 opens the close-confirmation dialog, code 1 submits the name and ID
                // number, and other codes do nothing.
                switch (code) {
                    case 0:
                        showRealNameCloseDialog();
                        break;
                    case 1:
                        if (realNameAuthViewModel == null) {
                            // Created on first submit and reused for later submits.
                            realNameAuthViewModel = new RealNameAuthViewModel();
                        }

                        realNameAuthViewModel.verifyRealName(name, idCard, new RealNameAuthViewModel.Callback() {
                            @Override
                            public void onSuccess() {
                                // Clearing the flag in the static bean keeps
                                // showRealNameIfRequired from reopening the dialog in goToNextPage
                                // or onSuccess.
                                AppConfigLoader.appConfigBean.setIs_show_real(0);
                                popupView.dismiss();
                                realNameDialogShowing = false;

                                // 加载开屏广告
                                if (!adLoadStarted) {
                                    // A null loader means onCreate returned early for this dialog,
                                    // so the presenter and the config load are created now;
                                    // otherwise a loader already exists and the ad load starts
                                    // directly with tag 3.
                                    if (configLoader == null) {
                                        splashAdPresenter = new SplashAdPresenter(
                                                HomeSplashActivity.this, adContainer, bottomLayout, HomeSplashActivity.this, skipTextView
                                        );
                                        initConfigLoader();
                                    } else {
                                        loadSplashAd(3);
                                        initAdSdks();
                                    }
                                }
                                // Clearing this lets goToNextPage navigate again.
                                accountCancelled = false;

                                // 恢复进度更新
                                splashHandler.sendEmptyMessageDelayed(1002, intervalTime);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                        break;
                }
                return null;
            }
        });
        builder.asCustom(dialog);
        dialog.show();
        // Kept after showing so the success callback can dismiss it.
        popupView = dialog;
    }

    /**
     * 在启动页关闭实名弹框
     */
    private void showRealNameCloseDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.dismissOnBackPressed(false);
        builder.dismissOnTouchOutside(false);

        RealNameAuthCloseDialog dialog = new RealNameAuthCloseDialog(this, new OnCancelHandler<Integer, Unit>() {
            @Override
            public Unit invoke(Integer code) {
                // Code 0 finishes the activity and ends the process; other codes take no action
                // here.
                switch (code) {
                    case 0:
                        // 不实名，关闭APP
                        finish();
                        System.exit(0);
                        break;
                }

                return null;
            }
        });
        builder.asCustom(dialog);
        dialog.show();
    }

    /**
     * 初始化广告SDK
     */
    private void initAdSdks() {
        // Skipped until privacy is accepted; otherwise it sets up the feed ad singleton and
        // preloads an interstitial ad.
        if (AppConfig.getInstance().isPrivacyPending()) {
            return;
        }
        FeedAdNativeSinglePresenter.Companion.getInstance(this);
        InterFullSinglePresenter.Companion.preloadAd(this);
    }

    /**
     * 处理消息
     */
    @Override
    public void handleMsg(Message msg) {
        Log.e(logTag3, "msg = " + msg.what + " INTERVAL_TIME = " + intervalTime);
        // Only message 1002 is handled; the current progress is passed in, so updateProgress
        // computes the next value from it.
        if (msg.what == 1002) {
            updateProgress(progress);
        }
    }

    /**
     * 广告页关闭广告回调
     */
    @Override
    public void onAdDismiss() {
        // Navigates with tag 8 once the ad closes; if the ad was shown, onAdShow has already
        // stopped the ticks.
        goToNextPage(8);
    }

    /**
     * 拦截返回按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                // Returning true consumes these key events, so they do not leave the splash while
                // it runs.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 页面生命周期
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The ad presenter is paused, resumed and stopped in step with this activity's lifecycle.
        if (splashAdPresenter != null) {
            splashAdPresenter.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashHandler != null) {
            // Pending ticks are dropped so none reach updateProgress after destruction.
            splashHandler.removeCallbacksAndMessages(null);
            splashHandler = null;
        }
    }

    @Override
    public void onFail(int code, String errorMsg) {
        if (isFinishingOrDestroyed()) {
            return;
        }
        // The counter grows on every call, including calls with the exit codes.
        failCount++;

        // Codes 11005, 11006 and 11007 end the app; 11005 first sets accountCancelled so no
        // navigation starts, and exits after a 1000 ms delay instead of at once.
        if (code == 11005) {
            // 账号已注销
            accountCancelled = true;
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = "您已成功注销账号，感谢您的使用！";
            }
            ToastUtils.show(errorMsg);
            UiThreads.postDelayed(new BaseRunnable() {
                @Override
                public void run() {
                    if (isFinishingOrDestroyed()) {
                        return;
                    }
                    AppManager.getInstance().exitApp();
                }
            }, 1000);

        } else if (code == 11006) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.show(errorMsg);
            }
            AppManager.getInstance().exitApp();

        } else if (code == 11007) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.show(errorMsg);
            }
            AppManager.getInstance().exitApp();

        } else {
            // 普通错误处理
            if (code == 11003) {
                // 清除本地UID并重新获取配置
                UserIdManager.getInstance().clearUid();
                // Makes loadSplashAd below skip its navigation once in tool mode with the store
                // switch off, leaving that to the reloaded config.
                adRetry = true;
                initConfigLoader();
            } else if (failCount < 3) {
                adRetry = true;
                initConfigLoader();
            }

            // Whether or not a reload started, the splash ad is still attempted if none has
            // started; if one has, navigation proceeds with tag 7.
            if (!adLoadStarted) {
                loadSplashAd(2);
                initAdSdks();
            } else {
                goToNextPage(7);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splashAdPresenter != null) {
            splashAdPresenter.resume();
        }
        if (rtaManager == null) {
            rtaManager = new RtaManager(this);
        }
        // 页面显示上报
        int toMainActivity = SpHelper.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        // The page-view event is reported only in the non-tool mode.
        if (toMainActivity != 1) {
            Analytics.getInstance().onEvent(AppConfig.deviceHelper, "launchpg_view");
        }

        showUserId();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (splashAdPresenter != null) {
            splashAdPresenter.stop();
        }
    }

    @Override
    public void onSuccess(int code, String message) {
        if (isFinishingOrDestroyed()) {
            return;
        }
        AppConfigBean.UserDataBean userData = AppConfigLoader.appConfigBean.user_data;
        String lastUid = SpHelper.INSTANCE.getString("KEY_LAST_UID", "");
        String currentUid = UserIdManager.getInstance().getUid();

        // 如果是新用户，或者UID与上次不同，清除本地缓存
        if ((userData != null && userData.getIsNew() == 1 && TextUtils.isEmpty(lastUid)) ||
                !TextUtils.equals(currentUid, lastUid)) {
            // Example: a stored UID u1 and a current UID u2 differ, so u2 is stored and the
            // login-jump flag, both guide flags and the ad counter are reset; with equal UIDs
            // nothing is reset unless the user is new and no UID was stored.
            SpHelper.INSTANCE.putString("KEY_LAST_UID", currentUid);
            SpHelper.INSTANCE.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", false);
            SpHelper.INSTANCE.putBoolean("KEY_ANSWER_HOME_GUIDE", false);
            SpHelper.INSTANCE.putBoolean("KEY_ANSWER_SIGNUP_GUIDE", false);
            SpHelper.INSTANCE.putInt("KEY_DT_NEXT_AD_COUNT", 0);
        }

        showUserId();

        // 加载开屏广告
        if (!adLoadStarted) {
            // The real-name check runs before the ad load; if the dialog opens, the ad load and
            // SDK setup wait for the verification callback.
            if (showRealNameIfRequired()) {
                return;
            }

            loadSplashAd(1);
            initAdSdks();
        } else {
            // An ad load has already started, so this success only navigates, with tag 6.
            goToNextPage(6);
        }
        // Cleared after a successful load, so an earlier 11005 no longer blocks goToNextPage.
        accountCancelled = false;
    }

    @Override
    public void onFailure(@NonNull String code) {
        if (isFinishingOrDestroyed()) {
            return;
        }
        // Any failure code leads to the same navigation as onResult.
        navigateToLoginOrHome();
    }

    @Override
    public void onAdShow() {
        // Completes and hides the bar as soon as the ad is visible.
        finishProgress();
    }

    @Override
    public void onResult(@Nullable RtaIsTargetBean bean) {
        if (isFinishingOrDestroyed()) {
            return;
        }
        // The RTA result itself is not inspected; a null bean navigates the same way.
        navigateToLoginOrHome();
    }

    /**
     * 跳转到答题首页或登录页
     */
    public void navigateToLoginOrHome() {
        AppConfigBean.UserDataBean userData = AppConfigLoader.appConfigBean.getUserData();
        boolean isSignInEnabled = isSignInEnabled();
        // Login opens only when sign-in is enabled, the login-jump flag is false, and the user is
        // new with a non-empty money value. For example, sign-in enabled, flag false, isNew 1 and
        // money set give LoginActivity without extras, while isNew 0 gives the answer home screen
        // with the launch extras.
        if (!isSignInEnabled || SpHelper.INSTANCE.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false)) {
            RouterKt.navigateTo("/b_answer_qy/AnswerHomeActivity", getIntent().getExtras());
        } else if (userData == null || userData.getIsNew() != 1 || TextUtils.isEmpty(userData.getMoney())) {
            RouterKt.navigateTo("/b_answer_qy/AnswerHomeActivity", getIntent().getExtras());
        } else {
            RouterKt.navigateTo("/b_answer_qy/LoginActivity", null);
        }
        // Both routes end the splash with no transition animation.
        HomeSplashActivity.this.overridePendingTransition(0, 0);
        HomeSplashActivity.this.finish();
    }
}
