/*
 * A non-cancelable red pack offer built on PlainDialogFragment, whose title and button text come
 * from its arguments Bundle. show writes title and showVideo into that Bundle before showing, and
 * bindViews reads them back, so they also apply when the view is created again. Both buttons close
 * the dialog through dismissSafely before notifying.
 */
package com.quateto.shenguanji.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quateto.shenguanji.R;

/**
 * Offers a cash red pack. The home's listener hears open as onConfirm and close as onCancel; the
 * answer page's callback hears open as onCancel (its receive path), and its close only closes. With
 * showVideo the open button says that a video comes first.
 */
public class RandomRedPackDialogFragment extends PlainDialogFragment {

    private RandomRedPackListener listener;
    private RedPackCallback callback;

    public interface RandomRedPackListener {
        void onConfirm();

        void onCancel();
    }

    public interface RedPackCallback {
        void onConfirm();

        void onCancel();
    }

    public static RandomRedPackDialogFragment newInstance() {
        RandomRedPackDialogFragment dialog = new RandomRedPackDialogFragment();
        dialog.setArguments(new Bundle());
        // Not cancelable, so the back key and outside taps do not close it; only the two buttons
        // do.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_random_red_pack;
    }

    @Override
    protected void bindViews(View root) {
        TextView titleTv = root.findViewById(R.id.titleTv);
        TextView openBtn = root.findViewById(R.id.openBtn);
        // getArguments is non-null here because newInstance sets an empty Bundle. A missing title
        // falls back to an empty string and a missing showVideo to false.
        titleTv.setText(getArguments().getString("title", ""));
        openBtn.setText(getArguments().getBoolean("showVideo") ? "看视频领取" : "立即领取");
        openBtn.setOnClickListener(v -> {
            dismissSafely();
            if (listener != null) {
                listener.onConfirm();
            }
            if (callback != null) {
                callback.onCancel();
            }
        });
        // Close notifies only the listener; callback hears nothing.
        root.findViewById(R.id.closeIv).setOnClickListener(v -> {
            dismissSafely();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void show(FragmentManager manager, String tag, String title, boolean showVideo) {
        // Needs an instance from newInstance, because it writes into the arguments Bundle.
        getArguments().putString("title", title);
        getArguments().putBoolean("showVideo", showVideo);
        show(manager, tag);
    }

    public void showDialog(FragmentManager manager, String tag, String title, boolean showVideo) {
        show(manager, tag, title, showVideo);
    }

    public void setListener(RandomRedPackListener listener) {
        this.listener = listener;
    }

    public void setCallback(RedPackCallback callback) {
        this.callback = callback;
    }
}
