/*
 * Shows a reward-style popup that displays a video red-packet count from a CashRedPageBean and
 * passes taps on its open and tip controls to a ClickListener. Callers use showWithBean so the
 * bean is stored before show runs, and onResume then writes the count into the view bound in
 * initView. Every click handled by onClick ends in closeDialog, which cancels any pending timer
 * and dismisses without a state check. The isShowing flag is raised in initView and lowered on
 * dismissal, and isShown reports it.
 */
package com.quateto.market.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quateto.base.BaseDialogFragment;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.bean.CashRedPageBean;
import com.juying.cyllk.R;

import java.lang.reflect.Field;

import unnamed.Logger2;

public class NewTwoDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    CashRedPageBean redPageBean;
    TextView videoNumTv;
    /**
     * True from initView until the dialog is dismissed or closed; read through isShown.
     */
    private boolean isShowing;

    /**
     * Countdown that cancelTimeout stops and then nulls, so repeated cancels do nothing more.
     */
    private CountDownTimer timer2;


    /**
     * Class name, used as the log tag.
     */
    private String tag = getClass().getName();

    TextView openTv;
    TextView tipTv;
    private ImageView moneyIv;
    private View closeView;


    private void cancelTimeout() {

        Logger2.log(tag, "cancelTimerOut");
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
    }

    /**
     * Cancels the timer first so it cannot fire after dismissal; dismissAllowingStateLoss avoids
     * an exception when the host has already saved its state.
     */
    private void closeDialog() {
        cancelTimeout();
        dismissAllowingStateLoss();
        isShowing = false;
    }

    public static NewTwoDialogFragment newInstance() {
        NewTwoDialogFragment fragment = new NewTwoDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public interface ClickListener {
        void onOpenClick();

        void onTipClick();
    }

    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_two;
    }

    /**
     * Only the tip and open views reach the listener; taps on itemLay and closeIv fall to default
     * and just close.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_new_two_tip:
                if (listener != null) {
                    listener.onTipClick();
                }
                break;
            case R.id.openIv:
                if (listener != null) {
                    listener.onOpenClick();
                }
                break;
            default:
                break;
        }

        // Runs after the listener for every click, so the dialog closes even when no listener is
        // set.
        closeDialog();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Resets the flag for dismissals that do not go through closeDialog, such as the back key.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
    }

    /**
     * Refreshes the count each time the dialog resumes; nothing is written until showWithBean has
     * supplied a bean.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (redPageBean != null) {
            videoNumTv.setText(String.valueOf(redPageBean.getVideo_red_num()));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes any earlier add of this same instance so that show does not add it twice.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            // If the normal show throws, falls back to adding the fragment without the state-loss
            // check.
            showWithReflection(manager, tag);
        }
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe flags as show would, then commits
     * with commitAllowingStateLoss so the add succeeds even after the host saved its state. A
     * failed reflection step only prints a stack trace, and the fragment is still added.
     */
    @Override
    public void showWithReflection(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean isShown() {
        return isShowing;
    }

    /**
     * Stores the bean before showing so that onResume finds it.
     */
    public void showWithBean(FragmentManager fm, CashRedPageBean bean, String tag) {
        this.redPageBean = bean;
        show(fm, tag);

    }

    @Override
    protected void initView(View rootView) {
        // Back-key and dismissible settings are applied only when a Dialog object exists.
        if (getDialog() != null) {
            dismissOnBack = true;
            setDismissible(true);
        }
        isShowing = true;
        View itemLay = rootView.findViewById(R.id.itemLay);
        closeView = rootView.findViewById(R.id.closeIv);
        openTv = rootView.findViewById(R.id.openIv);
        tipTv = rootView.findViewById(R.id.dialog_new_two_tip);
        moneyIv = rootView.findViewById(R.id.dialog_new_two_tip_money);
        videoNumTv = rootView.findViewById(R.id.dialog_new_two_video_num);
        itemLay.setOnClickListener(this);
        closeView.setOnClickListener(this);
        openTv.setOnClickListener(this);
        tipTv.setOnClickListener(this);
        // Scale animation attached to the money icon.
        Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.btn_scale_anim);
        moneyIv.setAnimation(animation);
        // Starts loading an ad through the activity-scoped presenter each time the view is built,
        // before any tap.
        BestInterFullRewardAdPresenter.Companion.getInstance(activity).loadAd();

    }
}
