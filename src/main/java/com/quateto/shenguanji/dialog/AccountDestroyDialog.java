/*
 * A confirm-or-cancel dialog on a transparent window: both buttons close it and then report the
 * choice to an optional DialogActionListener. It keeps its own showing flag, raised in show and
 * lowered in onDismiss, so isShowing is true as soon as show is called, before the fragment
 * transaction has run.
 */
package com.quateto.shenguanji.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.quateto.shenguanji.R;

import unnamed.DialogActionListener;

/**
 * 注销账号二次确认对话框
 */
public class AccountDestroyDialog extends DialogFragment implements View.OnClickListener {

    private DialogActionListener listener;

    private boolean showing;

    public static AccountDestroyDialog newInstance() {
        return new AccountDestroyDialog();
    }

    public void setActionListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        showing = true;
        super.show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is styled only when both the dialog and its window are present; otherwise it
        // keeps its default background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_account_destroy, container, false);
        view.findViewById(R.id.cancelTv).setOnClickListener(this);
        view.findViewById(R.id.confirmTv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first and uses the state-loss variant, so a click after the host saved
        // its state still closes the dialog. Without a listener, the click only closes it.
        dismissAllowingStateLoss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.confirmTv) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }
}
