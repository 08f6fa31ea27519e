/*
 * Shows a centered dialog on a transparent background with the user's name and ID, and offers four
 * actions: copy the ID, close, a confirm action passed to the listener, and log out. showWithName
 * stores the name before calling show, because bindViews reads it when onCreateView builds the
 * view. Log out opens ExitLoginDialog, whose callback runs exitLogin. On success, the request
 * callback hides the loading view, dismisses that popup and this dialog, and posts
 * NotifyRefreshAnswerHomeEvent. isShown is set when views are bound and cleared on dismissal, and
 * callers read it through isShown().
 */
package com.garrilix.answerqy.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.ExitLoginBean;
import com.garrilix.common.event.NotifyRefreshAnswerHomeEvent;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.widget.StrokeTextView;
import com.lxj.xpopup.core.BasePopupView;

import java.lang.reflect.Field;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import unnamed.ToastUtils;
import unnamed.DialogActionListener;
import unnamed.Callback3;
import unnamed.UserIdManager;
import unnamed.ExitLoginCallback;
import unnamed.LoadingHelper;

/**
 * 用户信息弹窗
 */
public class UserInfoDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set from getActivity() in onCreateView. ExitLoginDialog, the loading view and both request
     * callbacks use it, so exitLogin depends on the view having been created first.
     */
    private Activity activity;
    private DialogActionListener listener;
    private String userName;
    /**
     * Created on the first logout and reused by later attempts, so every attempt reports to the
     * same callback.
     */
    private ExitLoginCallback exitLoginRequest;
    /**
     * Holds the confirm popup returned by ExitLoginDialog.showDialog, so a successful logout can
     * close it.
     */
    private BasePopupView popupView;
    private StrokeTextView exitLoginView;

    /**
     * Uses the state-loss variant so dismissal still works after state is saved. Any exception is
     * only printed, and isShown is cleared whether or not the dismiss succeeded.
     */
    private void dismissSafely() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        isShown = false;
    }

    /**
     * The arguments Bundle is left empty; the user name arrives through showWithName instead.
     */
    public static UserInfoDialog newInstance() {
        UserInfoDialog fragment = new UserInfoDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passed as a method reference to ExitLoginDialog.showDialog. It starts the logout request and
     * returns Unit.
     */
    private Unit exitLoginCallback() {
        exitLogin();
        return Unit.INSTANCE;
    }

    /**
     * Copies the value from getShowUid(), which is a different getter from the getUid() value
     * shown in the label, then toasts the copied text.
     */
    private void copyUid() {
        String uid = UserIdManager.getInstance().getShowUid();
        ClipboardManager myClipboard = (ClipboardManager) AppConfig.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("Label", uid);
        myClipboard.setPrimaryClip(myClip);
        ToastUtils.show("已经复制用户ID:" + uid);
    }

    private void bindViews(View v) {
        // Marks the dialog as shown as soon as its views are bound, before the window is visible.
        isShown = true;
        TextView uidTv = v.findViewById(R.id.uid);
        TextView copyUid = v.findViewById(R.id.copy_uid);
        TextView name = v.findViewById(R.id.name);
        ImageView closeBtn = v.findViewById(R.id.close_btn);
        TextView destroyUid = v.findViewById(R.id.destroy_uid);
        exitLoginView = v.findViewById(R.id.stv_exit_login);
        // If showWithName was not used, userName is null and the label ends in the text "null".
        name.setText("用户名: " + userName);
        uidTv.setText("用户ID: " + UserIdManager.getInstance().getUid());
        copyUid.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        destroyUid.setOnClickListener(this);
        exitLoginView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm and close notify the listener (if one is set) and then dismiss. Copy dismisses
        // without notifying. Log out keeps this dialog open until the request succeeds.
        switch (v.getId()) {
            case R.id.destroy_uid:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissSafely();
                break;

            case R.id.close_btn:
                if (listener != null){
                    listener.onCancel();
                }
                dismissSafely();
                break;

            case R.id.copy_uid:
                copyUid();
                dismissSafely();
                break;

            case R.id.stv_exit_login:
                popupView = ExitLoginDialog.showDialog(activity, this::exitLoginCallback);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private boolean isShown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            // Touching outside cancels the dialog, but the key listener below consumes every
            // KEYCODE_BACK event, so the back key never closes it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        View view = inflater.inflate(R.layout.dialog_new_user_info, container, false);
        bindViews(view);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShown = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes any earlier add of this same instance so it can be shown again. If the
            // removal or show throws, it falls back to a state-loss add.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * Callbacks act only while the activity is neither finishing nor destroyed. A failure keeps
     * both this dialog and the confirm popup open so the user can retry.
     */
    public void exitLogin() {
        if (exitLoginRequest == null) {
            exitLoginRequest =
                    new ExitLoginCallback(new Callback3<ExitLoginBean>() {
                        @Override
                        public void onSuccess(ExitLoginBean result, int code) {
                            if (!activity.isDestroyed() && !activity.isFinishing()) {
                                LoadingHelper.hide();
                                if (popupView != null) {
                                    popupView.dismiss();
                                }
                                ToastHelper.show("退出成功", false);
                                dismissSafely();
                                EventBus.getDefault().post(new NotifyRefreshAnswerHomeEvent(true));
                            }
                        }

                        @Override
                        public void onError(String message, int code) {
                            if (!activity.isDestroyed() && !activity.isFinishing()) {
                                LoadingHelper.hide();
                                ToastHelper.show("退出失败！请重试", false);
                            }
                        }
                    });
        }

        exitLoginRequest.requestExitLogin();
        //显示进度框
        LoadingHelper.show(activity, "正在退出登录中");
        // Hides the loading view after 4000 ms even if no callback has arrived. A success or error
        // before then has already hidden it.
        exitLoginView.postDelayed(LoadingHelper::hide, 4000);
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public void showWithName(FragmentManager manager, String name, String tag) {
        userName = name;
        show(manager, tag);
    }

    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true through reflection,
     * then adds itself with commitAllowingStateLoss, so no exception is raised after state is
     * saved. If a field is not found, the error is printed and the add still goes ahead.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, Boolean.FALSE);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, Boolean.TRUE);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public boolean isShown() {
        return isShown;
    }
}
