/*
 * Base for dialogs that inflate a subclass layout, pass its root to bindViews, and size the window
 * to the root's layout dimensions in onStart. Showing runs two fragment transactions committed
 * with state loss allowed. A showing flag tracks whether the dialog is meant to be on screen: show
 * raises it, and onDismiss or dismissSafely lower it.
 */
package com.quateto.shenguanji.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A centred dialog on a transparent window that lays out {@link #getLayoutId()}; the same instance
 * can be shown again after it was closed.
 */
abstract class PlainDialogFragment extends DialogFragment {

    private boolean showing;
    private ViewGroup.LayoutParams rootParams;

    protected abstract int getLayoutId();

    protected abstract void bindViews(View root);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Inflating against a throwaway FrameLayout without attaching makes the inflater build
        // layout params from the root's width and height attributes, which onStart then applies to
        // the window.
        View root = inflater.inflate(getLayoutId(), new FrameLayout(inflater.getContext()), false);
        rootParams = root.getLayoutParams();
        bindViews(root);
        return root;
    }

    /** The window takes the layout root's own size, which the dialog's content frame does not keep. */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // rootParams stays null until onCreateView has run, so nothing is resized before that.
        if (dialog != null && dialog.getWindow() != null && rootParams != null) {
            dialog.getWindow().setLayout(rootParams.width, rootParams.height);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The flag is raised even when the fragment is already added and the call returns early.
        showing = true;
        if (isAdded()) {
            return;
        }
        // A remove is committed ahead of the add, so an instance still registered with the manager
        // is taken out before being added again. Both commits run later, so isAdded stays false
        // until they execute.
        manager.beginTransaction().remove(this).commitAllowingStateLoss();
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismissSafely() {
        // Lowered before dismissing, so isShowing becomes false even when the fragment was never
        // added and nothing is dismissed.
        showing = false;
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
