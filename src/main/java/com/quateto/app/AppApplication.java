/*
 * Application class that tracks activities and sets up the router when the app is created. Later,
 * when the base class calls initSdk, it starts the ad SDK, Umeng analytics and, in debug builds
 * only, the crash screen. The lifecycle callbacks share a started-activity counter and two
 * timestamps to detect when the whole app moves between foreground and background. On a return to
 * the foreground they show the splash screen if shouldShowSplash allows it. The same callbacks lay
 * a fading reward hint over the ad SDKs' reward-video and ad activities each time one resumes.
 * logTag, isDebug, the counter and the timestamps are not declared here, so they come from AppKT.
 */
package com.quateto.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.baidu.mobads.sdk.api.MobRewardVideoActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.quateto.base.AppManager;
import com.quateto.shenguanji.activity.HomeSplashActivity;
import com.garrilix.ad.msdk.MSdkAdManager;
import com.garrilix.common.app.AppKT;
import com.juying.cyllk.R;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;

import unnamed.AppConfig;
import unnamed.DialogStatsHelper;
import unnamed.TimeHelper;
import unnamed.Logger2;
import unnamed.UmengHelper;

public class AppApplication extends AppKT {


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // Callbacks are registered in onCreate, before any activity starts. Because of that, every
        // onActivityStarted is paired with an onActivityStopped, and the shared counter stays
        // balanced.
        super.onCreate();
        // 注册Activity生命周期回调
        registerActivityCallbacks();
        initRouter();
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files, which finds none where the app runs from
     * plain class files; so the tables (ARouter's own, arouter-compiler's for the Java routes, the Kotlin routes') are
     * added by name first.
     */
    private void initRouter() {
        // Each name completes a generated root class name; "cyllk", for example, gives
        // ARouter$$Root$$cyllk. Each module has its own try block, so a table that fails to load
        // is logged and the remaining ones are still tried.
        for (String module : new String[]{"arouterapi", "cyllk", "cyllk_kotlin"}) {
            try {
                // The root fills this map with group name to group class. Each group is then
                // instantiated with its public no-argument constructor and registered before
                // ARouter.init runs.
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module).getConstructor().newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
                }
            } catch (Exception e) {
                Log.e(logTag, "route table " + module + " not loaded", e);
            }
        }
        // init runs last, after whatever groups could be added. It still runs when every table
        // failed to load.
        ARouter.init(this);
    }

    /**
     * When isDebug is true, a crash opens DefaultErrorActivity with details and a restart button,
     * and the restart button relaunches HomeSplashActivity.
     */
    private void initBugReport() {
        Log.i(AppApplication.this.logTag, "initBugReport isDebug = " + isDebug);
        if (!isDebug) {
            return;
        }

        // Silent background mode keeps the error screen from opening for a crash while the app is
        // in the background. With the 3000 ms minimum, a crash that follows the previous one that
        // quickly is not routed to the error screen again, so a crash loop cannot keep reopening
        // it.
        CaocConfig
                .Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(3000)
                .errorDrawable(R.drawable.customactivityoncrash_error_image)
                .restartActivity(HomeSplashActivity.class)
                .errorActivity(DefaultErrorActivity.class)
                .eventListener(null)
                .apply();


    }

    /**
     * Consent is submitted as granted before preInit and init, so both run with it already
     * recorded. The channel logged afterwards comes from an inherited field.
     */
    private void initUmeng() {
        UmengHelper.submitPolicyGrant(true);
        UmengHelper.preInit(this);
        UmengHelper.init(this);

        Log.e(logTag, "Umeng channel = " + umengChannel);
    }


    private void registerActivityCallbacks() {
        // Only the registration call itself is timed, and the elapsed milliseconds are logged
        // below.
        long startTime = System.currentTimeMillis();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // AppManager mirrors every created activity and drops it again in
                // onActivityDestroyed, so it holds only live activities.
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                Log.d(logTag, " onActivityPaused  activity = " + activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // The match is by class against the ad SDKs' reward-video and ad activities. Only
                // these get the hint overlay, and they get it on every resume.
                if (activity instanceof Stub_Standard_Portrait_Activity || activity instanceof PortraitADActivity || activity instanceof KsRewardVideoActivity ||
                        activity instanceof RewardvideoPortraitADActivity || activity instanceof FeedDownloadActivity || activity instanceof MobRewardVideoActivity) {
                    showRewardTips(activity);
                }
                Log.d(logTag, " onActivityResumed  activity = " + activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // activityCount counts activities that are started but not yet stopped. A move
                // between two activities never reaches zero, because the next one starts before
                // the previous one stops: A started (1), B started (2), A stopped (1). So only a
                // real return from the background, or the first launch, hits 1 here.
                activityCount++;
                // 如果从后台切到前台
                if (activityCount == 1) {
                    foregroundStartTime = System.currentTimeMillis();
                    if (shouldShowSplash()) {
                        Log.d(logTag, " 从后台到前台  HomeSplashActivity ");
                        // The splash is started from the activity being started, so it opens on
                        // top of it. foregroundStartTime is already set when shouldShowSplash
                        // runs.
                        activity.startActivity(new Intent(activity, HomeSplashActivity.class));
                    }

                    Log.d(logTag, " 从后台到前台  ");
                }
                Log.d(logTag, " onActivityStarted  mActivityCount = " + activityCount);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Reaching 0 means no activity is visible. The timestamp and the background report
                // therefore happen once per move to the background, not once per stopped activity.
                activityCount--;
                // 如果从前台到后台
                if (activityCount == 0) {
                    backgroundTime = System.currentTimeMillis();
                    Log.d(logTag, " 前台回到了后台 ");

                    DialogStatsHelper.reportEnterBackground();
                }
                Log.d(logTag, " onActivityStopped  mActivityCount = " + activityCount);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }
        });
        long spend = System.currentTimeMillis() - startTime;
        Log.e(logTag, "registerActivity init time  = " + spend);
    }

    /**
     * Returns early when activity is null, when the inherited rewardTipsEnabled is false, or when
     * the window or decor view is missing. In those cases nothing is added.
     */
    public void showRewardTips(Activity activity) {
        if (null == activity || !rewardTipsEnabled)
            return;

        DialogStatsHelper.reportEnterBackground();
        Window window = activity.getWindow();
        if (window == null)
            return;

        View rootView = window.getDecorView();
        if (rootView == null)
            return;

        // The view work is posted to the main thread queue. It runs after onActivityResumed
        // returns, when the content frame can be looked up.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activity == null)
                        return;

                    final FrameLayout content = activity.findViewById(android.R.id.content);
                    if (content == null)
                        return;
                    // The overlay appears only when the config switch equals 1. Any other value
                    // leaves the activity untouched.
                    if (AppConfig.config.getVideoTextTipsSwitch() == 1) {
                        final View tipsView = View.inflate(activity, R.layout.video_tips_view, null);
                        if (tipsView == null || content == null || activity == null)
                            return;
                        TextView titleTv = tipsView.findViewById(R.id.titleTv);
                        SpannableString spannableString = new SpannableString("奖励马上到账");
                        // The span covers indexes 0 to 2, so only the first two characters get the
                        // color.
                        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.color_FDDB6F)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        titleTv.setText(spannableString);
                        // -2 is WRAP_CONTENT for both width and height, so the hint keeps its own
                        // size and sits centered in the content frame.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                        layoutParams.gravity = Gravity.CENTER;
                        tipsView.setLayoutParams(layoutParams);
                        content.addView(tipsView);
                        try {
                            // The view fades from 1 to 0 over 3000 ms and then repeats 4 times in
                            // reverse. That makes 5 runs (out, in, out, in, out), about 15000 ms
                            // in all, ending invisible.
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                            alphaAnimation.setDuration(3000);
                            alphaAnimation.setRepeatCount(4);
                            alphaAnimation.setRepeatMode(Animation.REVERSE);
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    try {
                                        // When the animation ends, the hint is hidden and removed
                                        // from the content frame. An overlay on a later resume is
                                        // a new view.
                                        if (null != tipsView)
                                            tipsView.setVisibility(View.GONE);
                                        if (null != content && null != tipsView)
                                            content.removeView(tipsView);
                                    } catch (Exception e) {

                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            tipsView.startAnimation(alphaAnimation);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // An exception in the posted work is printed and swallowed, so building the
                    // overlay cannot take down the ad activity.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void initMSdkModule() {
        Log.e(logTag, "AppApplication initMSdkModule ----------- ");
        long startTime = TimeHelper.now();
        MSdkAdManager.init(this, isDebug);
        long spend = TimeHelper.now() - startTime;

        Log.e(logTag, "TTAd init spend =" + spend);
    }

    @Override
    public void initSdk() {
        // super.initSdk runs first. The ad module starts only while the shared config says the SDK
        // is not initialized, so repeat calls do not start it twice. Umeng setup and the
        // crash-screen step run on every call.
        super.initSdk();
        if (!com.garrilix.common.app.AppConfig.Companion.isSdkInitialized()) {
            Logger2.d("AppApplication", "initMSdkModule App initSDK ");
            initMSdkModule();
        }
        initUmeng();
        initBugReport();
    }
}
