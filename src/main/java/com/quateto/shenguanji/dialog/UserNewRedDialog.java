/*
 * A dialog that back and outside taps cannot cancel. Its open button starts a reward ad, and its
 * close icon dismisses the dialog and then runs the close listener.
 */
package com.quateto.shenguanji.dialog;

import android.os.Bundle;
import android.view.View;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.quateto.shenguanji.R;

import unnamed.AdListenerAdapter;
import unnamed.RewardTaskController;
import unnamed.VoidAction;

/**
 * The new user's red packet: opening it plays a reward video, whose reward (type 11000) pays the
 * packet; closing reports to the close listener.
 */
public class UserNewRedDialog extends PlainDialogFragment {

    private VoidAction onCloseListener;

    public static UserNewRedDialog newInstance() {
        UserNewRedDialog dialog = new UserNewRedDialog();
        dialog.setArguments(new Bundle());
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_new_red;
    }

    @Override
    protected void bindViews(View root) {
        // Opening does not dismiss the dialog. Each tap builds a new RewardTaskController, passes
        // its title to showAd and wraps it in AdListenerAdapter, which receives the ad's events.
        root.findViewById(R.id.openBtn).setOnClickListener(v -> {
            RewardTaskController controller = new RewardTaskController(requireActivity(), 11000);
            controller.setTaskInfo(0, "", "");
            // The ad presenter is fetched through its Companion getInstance for the hosting
            // activity.
            BestInterFullRewardAdPresenter.Companion.getInstance(requireActivity())
                    .showAd(requireActivity(), controller.getTitle(), new AdListenerAdapter(controller));
        });
        root.findViewById(R.id.closeIv).setOnClickListener(v -> {
            dismissSafely();
            if (onCloseListener != null) {
                onCloseListener.perform();
            }
        });
    }

    public boolean isShown() {
        // Returns the base class's isShowing() result.
        return isShowing();
    }

    public void setOnCloseListener(VoidAction onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
