/*
 * Shows a centered dialog on a transparent background with a bind button and a close button. A tap
 * on either button reports onConfirm or onCancel to the DialogActionListener given through
 * setListener, and the dialog then closes. viewCreated becomes true when setupViews builds the
 * content and false again in dismissSafely or onDismiss, so isViewCreated tells callers whether
 * the content is up. show first removes this fragment from the manager; if the normal show throws,
 * it falls back to showByReflection, which sets DialogFragment's private shown and dismissed flags
 * by hand and adds the fragment with a commit that tolerates state loss.
 */
package com.quateto.shenguanji.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quateto.shenguanji.R;
import com.garrilix.common.widget.StrokeTextView;

import java.lang.reflect.Field;

import unnamed.DialogActionListener;

/**
 * 绑定微信对话框
 */
public class BindWxDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Host activity captured in onCreateView; the window setup there runs only when both it and
     * the dialog are non-null.
     */
    private Activity activity;

    private DialogActionListener listener;

    /**
     * True from setupViews until dismissSafely or onDismiss runs; callers read it through
     * isViewCreated.
     */
    private boolean viewCreated;

    /**
     * 初始化视图
     */
    private void setupViews(View view) {
        viewCreated=true;
        StrokeTextView bindBtn=view.findViewById(R.id.bind_btn);
        ImageView closeBtn=view.findViewById(R.id.close_btn);
        bindBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    /**
     * 创建实例
     */
    public static BindWxDialog newInstance() {
        BindWxDialog dialog = new BindWxDialog();
        // An empty arguments bundle is attached; nothing in this class reads it back.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.bind_btn:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // Runs after every click routed here, so the listener is called while the dialog is still
        // showing and the close follows right after.
        dismissSafely();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        Dialog dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            // An outside tap or a normal cancel closes the dialog without calling the listener,
            // because only onClick notifies it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_bind_wx, container, false);
        setupViews(view);
        // Calls getDialog again without the null check above, so the fragment must be shown as a
        // dialog for this line to work.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed and sent through dismissSafely, so viewCreated drops and the
                // listener gets no callback.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 按下返回键
                    dismissSafely();
                    return true; // 表示我们已经处理了此事件
                }
                return false; // 表示我们没有处理此事件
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
        // Also clears the flag for closes that bypass dismissSafely, such as an outside tap.
        viewCreated=false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes any earlier attachment of this fragment before super.show adds it again
            // under the given tag.
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            // A commit after the host has saved its state throws; the fallback adds the fragment
            // with commitAllowingStateLoss instead.
            showByReflection(manager, tag);
        }
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public void dismissSafely() {
        // Cleared before dismissing, so isViewCreated reports false even if the dismiss throws.
        viewCreated=false;
        try {
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showByReflection(FragmentManager manager, String tag) {
        try {
            // Sets the private flags the way DialogFragment's own show does: not dismissed, and
            // shown by this fragment. Later dismiss calls then act on it. If a field is missing,
            // the error is printed and the fragment is still added below.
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
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
