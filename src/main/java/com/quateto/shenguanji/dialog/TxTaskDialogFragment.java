/*
 * Offers the withdraw task in a dialog. show records in the arguments whether the dialog came from
 * answering, and bindViews reads that flag to label the main button. The main button dismisses and
 * runs the callback, while the close icon only dismisses.
 */
package com.quateto.shenguanji.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quateto.shenguanji.R;

import unnamed.VoidAction;

/**
 * The withdraw task: what is left before the next withdrawal; "go" reports to the callback.
 */
public class TxTaskDialogFragment extends PlainDialogFragment {

    private VoidAction callback;

    public static TxTaskDialogFragment newInstance() {
        TxTaskDialogFragment dialog = new TxTaskDialogFragment();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tx_task;
    }

    @Override
    protected void bindViews(View root) {
        TextView goBtn = root.findViewById(R.id.goBtn);
        // fromAnswer true labels the button 继续闯关; false, or a missing key, labels it 去完成.
        goBtn.setText(getArguments().getBoolean("fromAnswer") ? "继续闯关" : "去完成");
        goBtn.setOnClickListener(v -> {
            dismissSafely();
            if (callback != null) {
                callback.perform();
            }
        });
        // Closing this way skips the callback.
        root.findViewById(R.id.closeIv).setOnClickListener(v -> dismissSafely());
    }

    public void show(FragmentManager manager, String tag, boolean fromAnswer) {
        getArguments().putBoolean("fromAnswer", fromAnswer);
        show(manager, tag);
    }

    public void setCallback(VoidAction callback) {
        this.callback = callback;
    }
}
