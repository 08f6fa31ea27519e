/*
 * Shows a centered exit prompt that cannot be cancelled. Its title, content and continue-button
 * image come from an ExitAppTipsBean that showWithTips stores before the view is built. The exit
 * image reports onCancel and the continue image reports onConfirm to the DialogActionListener.
 * Every click, including the close icon, then closes the prompt through dismissSafely. Back is
 * swallowed and outside taps are ignored, so a tap on one of the three images is the only way out.
 * viewCreated holds from setupViews until dismissSafely or onDismiss, and show falls back to
 * showByReflection when the ordinary show throws.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quateto.shenguanji.R;
import com.garrilix.common.bean.ExitAppTipsBean;

import java.lang.reflect.Field;

import unnamed.DialogActionListener;

/**
 * 退出APP对话框
 */
public class ExitAppTipsDialogFragment extends DialogFragment implements View.OnClickListener {

    private DialogActionListener listener;

    private ImageView closeView;
    private Dialog dialog;
    private Activity activity;

    private boolean viewCreated;

    /**
     * Set by showWithTips and read once in setupViews, so changing it after the view exists does
     * not update the texts.
     */
    private ExitAppTipsBean tipsBean;

    /**
     * 初始化视图
     */
    private void setupViews(View view) {
        viewCreated = true;
        closeView = view.findViewById(R.id.closeIv);
        TextView tipsTitle = view.findViewById(R.id.titleTv);
        TextView tipsContent = view.findViewById(R.id.contentTv);
        ImageView exitIcon = view.findViewById(R.id.exitIv);
        ImageView continueView = view.findViewById(R.id.continueIv);
        continueView.setOnClickListener(this);
        exitIcon.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // Without a bean, the title and content keep what the layout defines and the continue
        // image falls back to dialog_btn_again.
        if (tipsBean != null) {
            tipsTitle.setText(tipsBean.getTitle());
            tipsContent.setText(tipsBean.getContent());
            // isIs_hige chooses the continue image: true gives dialog_btn_tx, false gives
            // dialog_btn_again.
            continueView.setImageResource(tipsBean.isIs_hige() ? R.mipmap.dialog_btn_tx : R.mipmap.dialog_btn_again);
        } else {
            continueView.setImageResource(R.mipmap.dialog_btn_again);
        }
    }

    /**
     * 创建实例
     */
    public static ExitAppTipsDialogFragment newInstance() {
        ExitAppTipsDialogFragment fragment = new ExitAppTipsDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exitIv:
                if (listener != null) {
                    listener.onCancel();
                }
                // The listener is called first, then the prompt closes.
                dismissSafely();
                break;
            case R.id.continueIv:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissSafely();
                break;
            // Any other id, here the close icon, closes the prompt without calling the listener.
            default:
                dismissSafely();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            // Outside taps and cancel are both disabled, so only the clickable images can close
            // the prompt.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_exit_app_tips, container, false);
        setupViews(view);
        // Back returns true without dismissing, so the key does nothing while the prompt is up.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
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
        // Keeps isViewCreated false however the dialog was closed.
        viewCreated = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Clears any earlier attachment of this fragment before super.show adds it again under
            // the given tag.
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            // Reached when the commit throws, for example after the host has saved its state.
            showByReflection(manager, tag);
        }
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public void showByReflection(FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private not-dismissed and shown-by-me flags the way its own
            // show does, then adds the fragment with commitAllowingStateLoss. A missing field only
            // prints the error.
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

    public boolean isViewCreated() {
        return viewCreated;
    }

    public void dismissSafely() {
        // Cleared before dismissing, so the flag reads false even if dismissAllowingStateLoss
        // throws.
        viewCreated = false;
        try {
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the bean before show, so setupViews can read it when the view is created after the
     * transaction commits. Calling plain show instead keeps whatever bean was set before, or null.
     */
    public void showWithTips(FragmentManager manager, String tag, ExitAppTipsBean tipsBean) {
        this.tipsBean = tipsBean;
        show(manager, tag);
    }
}
