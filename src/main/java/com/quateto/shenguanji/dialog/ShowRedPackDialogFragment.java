/*
 * Shows a red package's amount in a dialog that the back key and outside taps cannot cancel. show
 * stores the package in a field before showing, bindViews reads it when the view is built, and the
 * close button dismisses the dialog and then runs the callback.
 */
package com.quateto.shenguanji.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.RedPackageBean;
import com.quateto.shenguanji.R;

import unnamed.VoidAction;

/**
 * Shows the red package the server has just paid; closing it reports to the callback.
 */
public class ShowRedPackDialogFragment extends PlainDialogFragment {

    private VoidAction callback;
    private RedPackageBean redPackage;

    public static ShowRedPackDialogFragment newInstance() {
        ShowRedPackDialogFragment dialog = new ShowRedPackDialogFragment();
        dialog.setArguments(new Bundle());
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_show_red_pack;
    }

    @Override
    protected void bindViews(View root) {
        TextView moneyTv = root.findViewById(R.id.moneyTv);
        // With no package the amount reads 0元; otherwise getRed() is joined with 元, so a red value
        // of 5 shows as 5元.
        moneyTv.setText((redPackage == null ? 0 : redPackage.getRed()) + "元");
        root.findViewById(R.id.closeBtn).setOnClickListener(v -> {
            // Dismissal is requested before the callback runs, and the callback is skipped when
            // none was set.
            dismissSafely();
            if (callback != null) {
                callback.perform();
            }
        });
    }

    public void show(FragmentManager manager, String tag, RedPackageBean redPackage) {
        // Kept in a field, not in the arguments, and set before show so that bindViews can read
        // it.
        this.redPackage = redPackage;
        show(manager, tag);
    }

    public void setCallback(VoidAction callback) {
        this.callback = callback;
    }
}
