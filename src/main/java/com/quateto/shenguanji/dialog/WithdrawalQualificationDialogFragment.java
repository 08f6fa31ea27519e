/*
 * Shows a full-screen, top-aligned dialog with a looping animation and a pulsing open button, and
 * dismisses itself after either button is tapped. Each tap is first reported through an optional
 * ActionListener. initView sizes the window, wires both buttons and preloads a full-screen reward
 * ad. show first queues removal of this instance. If showing then throws, it falls back to
 * showWithReflection, which sets DialogFragment's internal shown flags itself and commits while
 * allowing state loss.
 */
package com.quateto.shenguanji.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.base.BaseDialogFragment;
import com.quateto.shenguanji.R;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;

import java.lang.reflect.Field;

import unnamed.Logger2;

public class WithdrawalQualificationDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private Activity activity2;
    private CountDownTimer timer3;
    /**
     * Log tag for this class's messages; the tag parameters of show and showWithReflection shadow
     * it.
     */
    private String tag = "RandomRedPackDialogFragment";
    private View closeView;
    /**
     * Optional; when null, a tap only dismisses.
     */
    private ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * 取消超时计时器
     **/
    private void cancelTimeout() {
        Logger2.log(tag, "cancelTimerOut");
        // Once the timer is cancelled and cleared, further calls only log.
        if (timer3 != null) {
            timer3.cancel();
            timer3 = null;
        }
    }

    private void dismissSafely() {
        cancelTimeout();
        // Allowing state loss keeps a tap after the activity saved its state from throwing; any
        // other exception is only printed.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawal_qualification;
    }

    @Override
    protected void initView(View view) {
        activity2 = getActivity();
        Dialog dialog = getDialog();
        // Window settings apply only when the fragment has a dialog with a window.
        if (dialog != null) {
            dismissOnBack = true;
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                // Fills the screen anchored to the top and dims what lies behind by 70 percent.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.TOP;
                dialogWindow.setDimAmount(0.7f);
                dialogWindow.setAttributes(layoutParams);
            }
            setDismissible(true);
        }
        View openLay = view.findViewById(R.id.openLay);
        closeView = view.findViewById(R.id.closeIv);
        LottieAnimationView openIv = view.findViewById(R.id.openIv);
        openIv.loop(true);
        openIv.playAnimation();

        closeView.setOnClickListener(this);
        openLay.setOnClickListener(this);

        closeView.setVisibility(View.VISIBLE);
        openLay.setAnimation(AnimationUtils.loadAnimation(activity2, R.anim.btn_scale_anim));

        BestInterFullRewardAdPresenter.Companion.getInstance(activity2).loadAd();
    }

    @Override
    public void onClick(View view) {
        // Either button calls the listener first and dismisses after, so the listener runs while
        // the dialog is still attached.
        switch (view.getId()) {
            case R.id.closeIv:
                if (listener != null) {
                    listener.onClose();
                }
                dismissSafely();
                break;
            case R.id.openLay:
                if (listener != null) {
                    listener.onOpen();
                }
                dismissSafely();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Queues a removal of this same instance before showing it again.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag); // 这里可能会抛出异常
        } catch (Exception e) {
            // Any exception from the normal show, such as the one thrown after the activity saved
            // its state, switches to the reflective path.
            showWithReflection(manager, tag); // 出现错误时调用 showWithReflection()
        }
    }

    @Override
    public void showWithReflection(FragmentManager manager, String tag) {
        try {
            // Sets the same private flags that DialogFragment.show sets. Each lookup has its own
            // try, so a missing field only skips that step.
            Field field = DialogFragment.class.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field field = DialogFragment.class.getDeclaredField("mShownByMe");
            field.setAccessible(true);
            field.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Adds the fragment directly and commits allowing state loss, so this path does not throw
        // once state is saved.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    /**
     * onOpen follows a tap on the open button and onClose a tap on the close button; dismissal
     * comes right after either one.
     */
    public interface ActionListener {
        void onOpen();

        void onClose();
    }
}
