/*
 * Shows a full-screen withdrawal-result dialog in one of two states chosen by showResult:
 * qualified, with a countdown and a pulsing confirm button, or not qualified, with a different
 * image set and the "继续玩" button text. showResult must run first, because it stores the bean and
 * the qualified flag that initView and onResume read. A CountDownTimer updates the time label
 * every second; when it runs out, the dialog reports a cancel and dismisses itself, as the close
 * button does. The confirm button reports 1 or 0 through WithdrawalCallback depending on the
 * qualified state. Each dismissal path stops the timer and clears the showing flag.
 */
package com.quateto.shenguanji.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.base.BaseDialogFragment;
import com.quateto.shenguanji.R;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.bean.WinningProbabilityBean;

import java.lang.reflect.Field;

import unnamed.TimeFormatter;
import unnamed.Logger2;

public class WithdrawalResultDialogFragment extends BaseDialogFragment implements View.OnClickListener{


    private View closeIv;

    private Activity hostActivity;

    private String tag = "RandomRedPackDialogFragment";

    /**
     * True from initView until any dismissal; isShown() reports it.
     */
    private boolean showing;
    private WithdrawalCallback callback;
    /**
     * Remaining seconds; set from the bean's x_time in initView and decremented on each tick.
     */
    private int countdownSeconds;

    private ImageView topImage;
    private ImageView centerImage;
    private LinearLayout centerTextLayout1;
    private TextView centerText2;
    private TextView centerText3;
    private LinearLayout centerText4Layout;
    private TextView timeText;
    private TextView btnText;

    private TextView moneyText;
    /**
     * Defaults to qualified until showResult reads the bean's flag.
     */
    private boolean qualified = true;
    private LinearLayout centerText6Layout;
    WinningProbabilityBean winningBean;
    private CountDownTimer countDownTimer;

    /**
     * Guards startCountDown against starting a second timer while one is active.
     */
    private boolean timerRunning;

    View openLay;
    LottieAnimationView lottieBg;

    public interface WithdrawalCallback {
        void onConfirm(int date);
        void onCancel();
    }


    /**
     * Stops and drops the timer and clears timerRunning, so a later startCountDown can create a
     * fresh timer.
     */
    private void cancelTimeout() {
        Logger2.log(tag, "cancelTimerOut");
        timerRunning = false;
        // 取消定时器
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     *  开始倒计时
     */
    private void startCountDown() {
        // A timer that is already running keeps its count; the call is ignored.
        if(timerRunning){
            return;
        }
        cancelTimeout();
        timerRunning = true;

        // 注册定时器
        countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isActivityUnavailable() && timeText != null) {
                    // Shows the current count before decrementing it, so the label counts down
                    // from the starting value.
                    timeText.setText(TimeFormatter.formatCountdown(countdownSeconds));
                }
                countdownSeconds--;
            }

            @Override
            public void onFinish() {
                // If the activity is unavailable, the expiry is dropped: no label update, no
                // callback and no dismissal.
                if (isActivityUnavailable()) return;
                if (timeText != null) {
                    timeText.setText("00:00");
                }
                // Running out of time is reported as a cancel, the same as pressing close.
                if (callback != null) {
                    callback.onCancel();
                }
                dismissSelf();
            }
        };
        countDownTimer.start();
    }


    /**
     * Cancels the timer before dismissing, so a pending onFinish cannot fire on a dismissed
     * dialog. Dismissal errors are printed rather than thrown.
     */
    private void dismissSelf() {
        cancelTimeout();
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showing = false;
    }

    /**
     * 将秒转换为时分秒
     */
    public static String formatTime(int time){
        // Splits seconds into parts and omits every zero part. For example, 3725 gives hour 1,
        // rest 125, minute 2, second 5, so the result is "1小时2分5秒"; 60 gives "1分". A time of 0
        // produces no text.
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuffer sb = new StringBuffer();
        if(hour > 0) {
            sb.append(hour+"小时");
        }
        if(minute > 0) {
            sb.append(minute+"分");
        }
        if(second > 0) {
            sb.append(second+"秒");
        }
        return sb.toString();
    }

    public static WithdrawalResultDialogFragment newInstance() {
        WithdrawalResultDialogFragment fragment = new WithdrawalResultDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIv://关闭
                if (callback != null) {
                    callback.onCancel();
                }
                dismissSelf();
                break;
            case R.id.openLay:
                if (callback != null) {
                    // Passes 1 when qualified and 0 otherwise.
                    callback.onConfirm(qualified ? 1 : 0);
                }
                dismissSelf();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also covers dismissals that do not go through dismissSelf, so the timer never outlives
        // the dialog.
        super.onDismiss(dialog);
        cancelTimeout();
        showing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the not-qualified branch changes visibility. The qualified state keeps the layout's
        // default visibility and just sets its images.
        if(qualified) {
            topImage.setImageResource(R.mipmap.pic_title_gongxi);
            centerImage.setImageResource(R.mipmap.pic_tixian1);
        }else{
            centerTextLayout1.setVisibility(View.INVISIBLE);
            centerText2.setVisibility(View.INVISIBLE);
            centerText6Layout.setVisibility(View.INVISIBLE);
            centerText4Layout.setVisibility(View.VISIBLE);
            centerText3.setVisibility(View.VISIBLE);
            topImage.setImageResource(R.mipmap.pic_title_gongxi_fails);
            centerImage.setImageResource(R.mipmap.pic_tixian2);
            btnText.setText("继续玩");
            //关闭按钮动画
            openLay.setAnimation(null);
            lottieBg.cancelAnimation();
            lottieBg.setVisibility(View.INVISIBLE);
        }
        if(winningBean != null) {
            moneyText.setText(winningBean.getMoney() + "");
            // Writes the full duration in hour/minute/second form; the running timer's ticks then
            // overwrite it.
            timeText.setText(formatTime(winningBean.getX_time()) + "");

        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this instance from the manager first, so showing it again does not fail
            // because it was already added.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            // If the normal show throws, the fragment is added by a state-loss-tolerant
            // transaction instead.
            showWithReflection(manager, tag);
        }
    }

    @Override
    public void showWithReflection(FragmentManager manager, String tag) {
        try {
            // 修改其中的变量，欺骗系统
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            // 修改其中的变量，欺骗系统
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allows the commit even after the host's state is saved, where commit() would throw.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawal_qualification_result;
    }

    public void setCallback(WithdrawalCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isShown() {
        return showing;
    }

    @Override
    protected void initView(View view) {
        hostActivity = getActivity();

        // The window is stretched to fill the screen, anchored to the top, with the background
        // dimmed at 0.7.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dismissOnBack = true;
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.TOP;
                window.setDimAmount(0.7f);
                window.setAttributes(params);
            }
            setDismissible(true);
        }

        // Marks the dialog as showing as soon as its view is built.
        showing = true;
        closeIv = view.findViewById(R.id.closeIv);
        topImage = (ImageView) view.findViewById(R.id.withdrawal_qualification_top);
        centerImage = (ImageView) view.findViewById(R.id.withdrawal_qualification_CenterImg);
        centerTextLayout1 = (LinearLayout) view.findViewById(R.id.withdrawal_qualification_CenterText);
        centerText2 = (TextView) view.findViewById(R.id.withdrawal_qualification_CenterText2);
        centerText3 = (TextView) view.findViewById(R.id.withdrawal_qualification_CenterText3);
        centerText4Layout = (LinearLayout) view.findViewById(R.id.withdrawal_qualification_CenterText4);
        timeText = (TextView) view.findViewById(R.id.withdrawal_qualification_time);
        btnText = (TextView) view.findViewById(R.id.withdrawal_qualification_btn_text);
        moneyText = (TextView) view.findViewById(R.id.withdrawal_qualification_CenterMoney);
        centerText6Layout = (LinearLayout) view.findViewById(R.id.withdrawal_qualification_CenterText6);

        openLay = view.findViewById(R.id.openLay);
        //关闭
        closeIv.setOnClickListener(this);
        //开
        openLay.setOnClickListener(this);

        lottieBg = view.findViewById(R.id.dialog_qualification_dialogLay_Bg);
        lottieBg.loop(true);
        lottieBg.playAnimation();
        closeIv.setVisibility(View.VISIBLE);

        // The countdown starts only for a qualified result with a bean present. A not-qualified
        // dialog shows no running timer.
        if(winningBean != null) {
            if (qualified) {
                countdownSeconds = winningBean.getX_time();
                //启动倒计时
                startCountDown();
            }
        }

        //设置按钮缩放动画
        Animation animation = AnimationUtils.loadAnimation(hostActivity, R.anim.btn_scale_anim);
        // Sets the scale animation on the confirm button; onResume clears it in the not-qualified
        // case.
        openLay.setAnimation(animation);
        // Starts loading an ad through the presenter while the dialog is on screen.
        BestInterFullRewardAdPresenter.Companion.getInstance(hostActivity).loadAd();
    }

    /**
     * The bean must be non-null, and so must its flag, because getFlag().equals is called on it. A
     * flag of "1" means qualified; any other value means not qualified. activityId is not used
     * here.
     */
    public void showResult(FragmentManager manager, String tag, String activityId, WinningProbabilityBean bean) {
        this.winningBean = bean;
        qualified = bean.getFlag().equals("1");
        show(manager, tag);
    }
}
