/*
 * A plain Dialog that shows a version's number and notes. Its buttons only call the listener and
 * leave dismissal and the download to the caller, which can drive the exposed progress bar.
 */
package com.quateto.shenguanji.update;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quateto.shenguanji.R;

/**
 * Offers a new version: its number and notes, "update" (with the download progress) and, unless
 * the update is forced, "later".
 */
public class UpdateDialog extends Dialog {

    private final ProgressBar progressBar;
    private UpdateDialogListener listener;

    public interface UpdateDialogListener {
        void onUpdate();

        void onCancel();
    }

    public UpdateDialog(Activity activity, String version, String log, boolean force) {
        super(activity);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.dialog_update);
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A forced update cannot be cancelled with the back key, and its cancel button is hidden
        // below.
        setCancelable(!force);
        ((TextView) findViewById(R.id.versionTv)).setText("发现新版本 " + version);
        ((TextView) findViewById(R.id.logTv)).setText(log);
        progressBar = findViewById(R.id.progressBar);
        View cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setVisibility(force ? View.GONE : View.VISIBLE);
        cancelBtn.setOnClickListener(v -> {
            // With no listener set a click does nothing, and neither button closes the dialog
            // itself.
            if (listener != null) {
                listener.onCancel();
            }
        });
        findViewById(R.id.updateBtn).setOnClickListener(v -> {
            if (listener != null) {
                listener.onUpdate();
            }
        });
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
