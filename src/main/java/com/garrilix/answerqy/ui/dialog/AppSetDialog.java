/*
 * Presents a cancelable settings dialog that shows the user's display id. Its buttons copy the id,
 * toggle answer audio, open the feedback, privacy and agreement pages in WebActivity, and close
 * the dialog. Audio state lives in SpHelper under KEY_OPEN_ANSWER_MUSIC; it is read with a default
 * of true when the view is built and flipped on each tap. An optional AudioToggleListener is told
 * of the new state. Every button except the audio switch dismisses the dialog after its action,
 * and showing uses a normal transaction with a state-loss fallback.
 */
package com.garrilix.answerqy.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.answerqy.R;
import com.garrilix.common.web.WebActivity;
import com.garrilix.common.widget.StrokeTextView;

import java.lang.reflect.Field;

import unnamed.AppConfig;
import unnamed.SpHelper;
import unnamed.ToastUtils;
import unnamed.UserIdManager;

public class AppSetDialog extends DialogFragment implements View.OnClickListener {

    private Activity activity;
    private TextView audioSwitchView;
    private String feedbackUrl;
    private AudioToggleListener audioListener;

    /**
     * Copies getShowUid, the same id shown in the dialog, to the clipboard as plain text and
     * confirms with a toast containing it.
     */
    private void copyUserId() {
        String uid = UserIdManager.getInstance().getShowUid();
        ClipboardManager cmb = (ClipboardManager) com.garrilix.common.app.AppConfig.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", uid));
        ToastUtils.show("已经复制用户ID:"+uid);
    }

    private void toggleAudio() {
        // An unset key counts as on, so the first tap on a fresh install stores false, shows
        // '声音：关' and calls onAudioOff.
        if (SpHelper.INSTANCE.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) {
            SpHelper.INSTANCE.putBoolean("KEY_OPEN_ANSWER_MUSIC", false);
            updateAudioText(false);
            if (audioListener != null) {
                audioListener.onAudioOff();
            }
        } else {
            SpHelper.INSTANCE.putBoolean("KEY_OPEN_ANSWER_MUSIC", true);
            updateAudioText(true);
            if (audioListener != null) {
                audioListener.onAudioOn();
            }
        }
    }

    /**
     * True when the host activity is gone or finishing, or this fragment is not added or is
     * detached; the page launchers check it because Fragment.startActivity throws when the
     * fragment is not attached.
     */
    private boolean isUnavailable(){
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    /**
     * Needs getActivity() to be non-null to reach the resources.
     */
    private void updateAudioText(boolean isOpen) {
        // 设置图标
        if(isOpen){
            audioSwitchView.setText("声音：开");
            Drawable dwLeft=getActivity().getResources().getDrawable(R.mipmap.icon_voiceon_set);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size; the icon goes in the top slot, above the text.
            dwLeft.setBounds(0,0,dwLeft.getMinimumWidth(),dwLeft.getMinimumHeight());
            audioSwitchView.setCompoundDrawables(null,dwLeft,null,null);
        }else{
            audioSwitchView.setText("声音：关");
            Drawable dwLeft=getActivity().getResources().getDrawable(R.mipmap.icon_voiceoff_set);
            dwLeft.setBounds(0,0,dwLeft.getMinimumWidth(),dwLeft.getMinimumHeight());
            audioSwitchView.setCompoundDrawables(null,dwLeft,null,null);
        }
    }

    private void openPrivacyPolicy() {
        if(isUnavailable()){
            return;
        }
        Intent goIntent = new Intent(activity, WebActivity.class);
        Bundle bundle = new Bundle();
        // Fixed privacy URL; isShowClose false is passed to WebActivity for both policy pages.
        String privacyUrl = "https://docs.example/xieyi/yinsi/index.html?id=17";
        bundle.putString("Url", privacyUrl);
        bundle.putString("Title", "隐私政策");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        goIntent.putExtras(bundle);
        startActivity(goIntent);
    }

    private void openFeedback() {
        // The app-level feedback flag is set before the feedback page launches.
        com.garrilix.common.app.AppConfig.getApp().setFeedbackFlag(true);
        Intent goIntent = new Intent(activity, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", feedbackUrl);
        bundle.putString("Task", "Login");
        bundle.putString("Title", "用户反馈");
        goIntent.putExtras(bundle);
        startActivity(goIntent);
    }

    private void openUserAgreement() {
        if(isUnavailable()){
            return;
        }
        String userAgreementUrl = AppConfig.config.getUser_agreement_url();
        Intent goIntent = new Intent(activity, WebActivity.class);
        Bundle bundle = new Bundle();

        String agreementUrl = "https://docs.example/xieyi/sdyonghu/index.html?id=17";
        // The configured agreement URL wins; TextUtils.isEmpty sends both null and empty values to
        // the fixed fallback.
        bundle.putString("Url", TextUtils.isEmpty(userAgreementUrl) ? agreementUrl : userAgreementUrl);
        bundle.putString("Title", "用户协议");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        goIntent.putExtras(bundle);
        startActivity(goIntent);
    }

    /**
     * Actions run before dismissDialog, while the fragment is still added, which the isUnavailable
     * checks and startActivity rely on; the audio switch leaves the dialog open so its new label
     * stays visible.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feed_back) {
            openFeedback();
            dismissDialog();
        }else if(v.getId() == R.id.copy_uid){
            copyUserId();
            dismissDialog();
        } else if (v.getId() == R.id.audio_switch) {
            toggleAudio();
        }else if (v.getId() == R.id.privacy) {
            openPrivacyPolicy();
            dismissDialog();
        }else if (v.getId() == R.id.protocol) {
            openUserAgreement();
            dismissDialog();
        }else if (v.getId() == R.id.close_btn) {
            dismissDialog();
        }
    }

    /**
     * Binds all six buttons to onClick and shows the stored audio state and the display id
     * straight away.
     */
    private void initViews(View root){
        TextView uidView = root.findViewById(R.id.uid);
        TextView copyView = root.findViewById(R.id.copy_uid);
        ImageView closeView = root.findViewById(R.id.close_btn);
        TextView feedbackView = root.findViewById(R.id.feed_back);
        StrokeTextView privacyView = root.findViewById(R.id.privacy);
        audioSwitchView = root.findViewById(R.id.audio_switch);
        StrokeTextView protocolView = root.findViewById(R.id.protocol);

        copyView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        privacyView.setOnClickListener(this);
        protocolView.setOnClickListener(this);
        audioSwitchView.setOnClickListener(this);

        updateAudioText(SpHelper.INSTANCE.getBoolean("KEY_OPEN_ANSWER_MUSIC", true));

        uidView.setText("用户ID: " + UserIdManager.getInstance().getShowUid());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        activity = getActivity();

        if (dialog != null && activity != null) {
            // Touches outside the window cancel it; Back is handled by the key listener below.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.CENTER;
            window.setAttributes(wl);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View root = inflater.inflate(R.layout.dialog_new_set, container, false);

        initViews(root);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dismissDialog();
                    // Consuming Back after dismissDialog stops the dialog's default cancel from
                    // also running.
                    return true;
                }
                return false;
            }
        });
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * Removes any earlier add of this fragment before the normal show; if a commit throws, for
     * example after state was saved, the state-loss path adds it instead.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        // Set DialogFragment's private show flags by reflection, then add it without a state check
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Committed allowing state loss, so the dialog may be lost if the host is later restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    /**
     * The empty arguments Bundle is required by showDialog, which writes into it.
     */
    public static AppSetDialog newInstance() {
        AppSetDialog dialog = new AppSetDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public void showDialog(FragmentManager manager, String isNightOpen, String tag) {
        // Stores the flag in the arguments before showing.
        getArguments().putString("isNightOpen", isNightOpen);
        show(manager, tag);
    }

    /**
     * Based on the live Dialog, so it returns false before creation and after dismissal.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void setAudioListener(AudioToggleListener audioListener) {
        this.audioListener = audioListener;
    }

    /**
     * Any exception from dismissAllowingStateLoss is logged and ignored.
     */
    public void dismissDialog() {
        try {
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after the new audio value is stored and the label updated: onAudioOn when the switch
     * turns on, onAudioOff when it turns off.
     */
    public interface AudioToggleListener {
        void onAudioOn();
        void onAudioOff();
    }

}
