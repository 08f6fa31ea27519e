/*
 * Base class for the app's dialogs. onCreateView builds a top-aligned, transparent, non-cancelable
 * window, inflates the subclass layout and runs beforeViewInit, initView and afterViewInit around
 * attaching a feed ad to an optional container. Subclasses start a reward video through
 * loadRewardVideo, whose controller reports back through this class's RewardView methods. show
 * falls back to a reflective add when the normal show throws. dismissDialog is the path that also
 * runs the callback, stops the loading animation and unregisters from EventBus. shown is set once
 * the view is built and cleared on dismiss.
 */
package com.quateto.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter;
import com.garrilix.common.bean.RewardVideoParam;
import com.juying.cyllk.R;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import unnamed.DialogStatsHelper;
import unnamed.RewardTaskController;
import unnamed.AdListenerAdapter;
import unnamed.VoidAction;
import unnamed.Logger2;
import unnamed.DensityAdapter;
import unnamed.RewardView;

public abstract class BaseDialogFragment extends DialogFragment implements RewardView {
    /**
     * Holds the inflated layout, and is null until onCreateView has run.
     */
    protected View rootView;
    private VoidAction callback;
    protected boolean shown;
    /**
     * When true, the back key dismisses the dialog. When false, the back key is still swallowed,
     * so the dialog stays open.
     */
    protected boolean dismissOnBack = false;
    protected String logTag = "BaseDialogFragment";
    protected LottieAnimationView loadingView;
    private BestInterFullRewardAdPresenter adPresenter;
    private CountDownTimer timer;
    protected ImageView image;
    /**
     * Cached in onCreateView and used for ads, density and the availability check. It is null
     * before then.
     */
    protected Activity activity;
    /**
     * Set by show and passed to the feed ad style together with adPosition.
     */
    protected String fragmentTag;
    /**
     * Chooses between requesting a fresh feed ad (true) and showing one through showFeedAd
     * (false).
     */
    protected boolean expressMode;
    protected String adPosition;

    /**
     * timer is cleared after it is cancelled, so the second call when both dismissDialog and
     * onDismiss run does nothing.
     */
    private void cancelTimeout() {
        Logger2.d(logTag, "cancelTimerOut");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns without work in no-ad mode or when the layout has no tt_express_container. Otherwise
     * the presenter from getInstance(activity) is styled with this dialog's tag and position.
     */
    private void loadFeedAd(View view) {
        if (com.garrilix.common.app.AppConfig.getInstance().isNoAd())
            return;

        FrameLayout mExpressContainer = (FrameLayout) view.findViewById(R.id.tt_express_container);
        if (mExpressContainer == null)
            return;

        if (com.garrilix.common.app.AppConfig.getInstance().isNoAd()) {
            mExpressContainer.setVisibility(View.INVISIBLE);
            return;
        }
        FeedAdNativeSinglePresenter feedAdPresenter = FeedAdNativeSinglePresenter.Companion.getInstance(activity);
        feedAdPresenter.setAdStyle(true,fragmentTag,adPosition);
        if (expressMode)
            feedAdPresenter.requestFeedAd(mExpressContainer, activity);
        else
            feedAdPresenter.showFeedAd(mExpressContainer, activity);
        // onAdAttached runs as soon as the request or show call has been issued, not when an ad
        // arrives.
        onAdAttached();
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No null check is made on getDialog, so this needs the dialog that DialogFragment creates
        // when the fragment is shown as a dialog.
        final Dialog dialog = getDialog();
        activity = getActivity();
        Window window = dialog.getWindow();
        // Window setup is skipped when there is no activity or window, but inflation, the hooks
        // and the ad still run.
        if (activity != null && window != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
            // ColorDrawable(0) is fully transparent, so only the inflated layout is seen. Cancel
            // settings can be changed later through setDismissible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            DensityAdapter.adaptDensity(com.garrilix.common.app.AppConfig.getInstance(), activity);
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        beforeViewInit();
        initView(rootView);
        // shown becomes true after initView and before the feed ad loads. afterViewInit runs only
        // after the ad call and the key listener are in place.
        shown = true;

        loadFeedAd(rootView);

        // back键关闭全局弹窗
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is always consumed by returning true, so the dialog's default cancel never
                // runs. Other keys return false and pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dismissOnBack) {
                        dismissAllowingStateLoss();
                    }
                    return true;
                }
                return false;
            }
        });
        afterViewInit();
        // The presenter is fetched only here, so isAdReady returns false before the view is built.
        adPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        if (image != null) {
            image.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    protected void onAdAttached() {

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears shown and the timer however the dismissal came about, whether from dismissDialog,
        // the back key or the framework.
        super.onDismiss(dialog);
        shown = false;
        cancelTimeout();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Removing this instance first lets the same fragment be shown again without an
        // already-added failure. If the remove or the show throws, for example when commit runs
        // after the host saved its state, the reflective path is used instead.
        fragmentTag = tag;
        Logger2.i(tag, "===上报模块===");
        try {
            fragmentManager.beginTransaction().remove(this).commit();
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            showWithReflection(fragmentManager, tag);
        }
    }

    protected void releaseFeedAd() {
        FeedAdNativeSinglePresenter feedAdPresenter = FeedAdNativeSinglePresenter.Companion.getInstance(activity);
        feedAdPresenter.release();
    }

    protected abstract int getLayoutId();

    protected void beforeViewInit() {

    }

    protected abstract void initView(View view);

    protected void afterViewInit() {
    }

    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true, as show would,
     * then adds the fragment with commitAllowingStateLoss. If a field is missing, the error is
     * printed and the add still happens.
     */
    public void showWithReflection(FragmentManager fragmentManager, String tag) {
        try {
            Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void dismissDialog(boolean notify) {
        // The callback runs first, and only when notify is true and a callback exists. Teardown
        // follows in both cases.
        if (callback != null && notify)
            callback.perform();
        if (loadingView != null) {
            loadingView.cancelAnimation();
            loadingView = null;
        }
        cancelTimeout();
        shown = false;
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        try {
            // An exception from the dismiss itself, for example when the fragment is no longer
            // attached, is printed and not rethrown.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAdReady() {
        if (adPresenter != null)
            return adPresenter.isReady();
        return false;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * The presenter is created here if the view has not been built yet. A null or empty taskId or
     * did becomes "" before it reaches the controller.
     */
    protected void loadRewardVideo(final RewardVideoParam param) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }

        String taskId = param.getTaskId();
        String did = param.getDid();
        param.getShowType();
        RewardTaskController controller = new RewardTaskController(activity, param.getType());

        controller.setTaskInfo(param.getPosition(), TextUtils.isEmpty(taskId) ? "" : taskId, TextUtils.isEmpty(did) ? "" : did);
        // The controller reports back to this dialog, so results arrive in showReward and
        // showError.
        controller.setCallback(BaseDialogFragment.this);

        // A start is recorded before the request, and only an ad error adds the matching fail
        // report.
        DialogStatsHelper.reportLoadStart();
        adPresenter.showAd(activity, controller.getTitle(), new AdListenerAdapter(controller) {
            @Override
            public void onAdError(int code, @Nullable String message) {
                super.onAdError(code, message);
                DialogStatsHelper.reportLoadFail();
            }
        });
    }

    @Override
    public void showReward(String gold, String title) {

    }

    @Override
    public void showError(String msg) {
        // Only the exact message "RewardVideoErrorFull" closes the dialog, and it passes notify so
        // the callback runs. Other messages are ignored.
        if ("RewardVideoErrorFull".equals(msg)) {
            dismissDialog(true);
        }
    }

    /**
     * Outside touch and back cancel are toggled together. The call has no effect before the dialog
     * exists.
     */
    protected void setDismissible(boolean dismissible) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(dismissible);
            dialog.setCancelable(dismissible);
        }
    }

    /**
     * Relies on the activity cached in onCreateView, so it reports unavailable until the view has
     * been created.
     */
    protected boolean isActivityUnavailable() {
        return activity == null
                || activity.isDestroyed()
                || activity.isFinishing()
                || !isAdded()
                || isDetached();
    }
}
