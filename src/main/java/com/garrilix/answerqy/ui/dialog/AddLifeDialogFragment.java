/*
 * Shows a non-cancelable, centered dialog built from a LiveInfoBean that showWithInfo must set
 * before showing. The bean's status picks the button image level and whether a '+n' gain appears.
 * Tapping the button passes that status to AddLifeListener, while the close button reports 0. The
 * showing flag is set while binding views and cleared by dismissDialog and onDismiss. Showing
 * tries a normal transaction first and falls back to an add that tolerates state loss.
 */
package com.garrilix.answerqy.ui.dialog;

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

import com.garrilix.answerqy.R;
import com.garrilix.common.bean.LiveInfoBean;

import java.lang.reflect.Field;

import unnamed.AddLifeListener;

public class AddLifeDialogFragment extends DialogFragment implements View.OnClickListener {

    private Dialog dialog;
    private Activity activity;
    private AddLifeListener listener;

    /**
     * True from view binding until dismissDialog or onDismiss; a dialog whose liveInfo was null
     * never sets it.
     */
    private boolean showing;
    private ImageView closeView;
    private LiveInfoBean liveInfo;

    private void bindViews(View root) {
        // Without liveInfo no click listeners are attached, so only Back can close the dialog.
        if (liveInfo == null) return;
        showing = true;
        closeView = root.findViewById(R.id.closeIv);
        TextView title = root.findViewById(R.id.titleTv);
        TextView desc = root.findViewById(R.id.addLifeTv);

        ImageView addLifeBtn = root.findViewById(R.id.addLifeBtn);

        closeView.setOnClickListener(this);

        addLifeBtn.setOnClickListener(this);

        addLifeBtn.setImageLevel(liveInfo.getStatus());
        title.setText("体力用完了");
        // Only statuses 1 and 2 show a gain: status 1 with increas_nums 5 shows '+5', and any
        // other status clears the text.
        if (liveInfo.getStatus() == 1 || liveInfo.getStatus() == 2) {
            desc.setText("+" + liveInfo.getIncreas_nums());
        } else {
            desc.setText("");
        }
    }

    public static AddLifeDialogFragment newInstance() {
        AddLifeDialogFragment fragment = new AddLifeDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Back dismisses without calling the listener, so no result is reported.
     */
    private boolean handleKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dismissDialog();
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close dismisses first and then reports 0; the add button reports the bean's status
        // before dismissing, and reports nothing if liveInfo is null.
        if (id == R.id.closeIv) {
            //关闭按钮
            dismissDialog();
            if (listener != null) {
                listener.onResult(0);
            }
        } else if (id == R.id.addLifeBtn) {
            if (listener != null && liveInfo != null) {
                listener.onResult(liveInfo.getStatus());
            }
            dismissDialog();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        // Window setup needs both the dialog and its activity; touches outside and Back no longer
        // cancel it, so only the buttons and the key listener close it.
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.CENTER;
            window.setAttributes(wl);
            // A transparent window background removes the default dialog frame so the layout's own
            // shape shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        View root = inflater.inflate(R.layout.dialog_add_life, container, false);
        bindViews(root);
        // Installed whether or not bindViews returned early.
        getDialog().setOnKeyListener(this::handleKey);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Keeps isShowing accurate when the dialog is dismissed by a path other than
        // dismissDialog.
        showing = false;
    }


    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removing this fragment first clears any earlier add before super.show adds it again;
            // if either commit throws, for example after the host saved its state, the state-loss
            // variant is used.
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
            // mDismissed false and mShownByMe true mirror what DialogFragment.show sets; a missing
            // field is only logged and the add still happens.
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
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void setListener(AddLifeListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void showWithInfo(FragmentManager fragmentManager, String mDialogFragmentTag, LiveInfoBean liveInfoBean) {
        // liveInfo must be set before show because bindViews reads it when the view is created.
        this.liveInfo = liveInfoBean;
        this.show(fragmentManager, mDialogFragmentTag);
    }

    public void dismissDialog() {
        // Cleared before dismissing so isShowing turns false even if dismissAllowingStateLoss
        // throws, which is only logged.
        showing = false;
        try {
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
