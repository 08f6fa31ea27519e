/*
 * Shows the current user's name and user ID in a dialog that can be cancelled, with buttons to
 * copy the ID, close, or trigger the destroy action. showWithName stores the name that initViews,
 * called from onCreateView, prints next to the ID from UserIdManager. onClick routes close to
 * onCancel and destroy to onConfirm of the DialogActionListener, and every click ends by
 * dismissing. When a normal show commit throws, show falls back to a reflective add that tolerates
 * state loss.
 */
package com.quateto.shenguanji.dialog;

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

import com.quateto.shenguanji.R;
import com.garrilix.common.app.AppConfig;

import java.lang.reflect.Field;

import unnamed.DialogActionListener;
import unnamed.ToastUtils;
import unnamed.UserIdManager;

/**
 * 用户信息弹框
 */
public class UserInfoDialog extends DialogFragment implements View.OnClickListener {

    private Activity activity;

    private boolean showing;
    private DialogActionListener listener;

    /**
     * Set by showWithName; if show is called directly it stays null and the label reads "用户名:
     * null".
     */
    private String userName;

    public static UserInfoDialog newInstance() {
        UserInfoDialog invalidTaskDialog = new UserInfoDialog();
        Bundle bundle = new Bundle();
        invalidTaskDialog.setArguments(bundle);
        return invalidTaskDialog;
    }

    /**
     * Puts the UID on the system clipboard as plain text and repeats it in a long toast; the
     * dialog then closes because onClick dismisses after every click.
     */
    private void copyUid() {
        String uid = UserIdManager.getInstance().getUid();
        ClipboardManager cmb = (ClipboardManager) AppConfig.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", uid));
        ToastUtils.showLong("已经复制用户ID:" + uid);
    }

    private void dismissSafely() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showing = false;
    }

    /**
     * Labels are filled once here, so the UID shown is the one current when the view was created.
     */
    private void initViews(View view) {
        showing = true;
        TextView uidText = view.findViewById(R.id.uid);
        TextView copyText = view.findViewById(R.id.copy_uid);
        TextView nametv = view.findViewById(R.id.name);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        TextView destroyBtn = view.findViewById(R.id.destroy_uid);
        nametv.setText("用户名: " + userName);
        uidText.setText("用户ID: " + UserIdManager.getInstance().getUid());
        copyText.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        destroyBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Copy calls no listener method; close maps to onCancel and destroy to onConfirm.
        if (id == R.id.copy_uid) {
            copyUid();
        } else if (id == R.id.close_btn) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.destroy_uid) {
            if (listener != null) {
                listener.onConfirm();
            }
        }

        dismissSafely();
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
            // Outside taps close this dialog, but the key listener below still swallows back. A
            // cancel by outside tap calls no listener method and only runs onDismiss.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);
            window.setBackgroundDrawable(new ColorDrawable(0x0000));
        }
        View view = inflater.inflate(R.layout.dialog_new_user_info, container, false);
        initViews(view);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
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
        showing = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes this instance, then shows normally; if either commit throws, as commit does
        // after the host saved state, showAllowingStateLoss takes over.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * The name must be set before show, since initViews reads it when the view is created.
     */
    public void showWithName(FragmentManager manager, String name, String tag) {
        userName = name;
        show(manager, tag);
    }

    /**
     * Uses reflection to set mDismissed to false and mShownByMe to true so DialogFragment treats
     * itself as shown, then adds the fragment with commitAllowingStateLoss; lookup failures are
     * only printed.
     */
    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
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

    /**
     * True from initViews until a dismissal clears it.
     */
    public boolean isShowing() {
        return showing;
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

}
