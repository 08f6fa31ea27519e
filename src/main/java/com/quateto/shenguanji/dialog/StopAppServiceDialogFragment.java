/*
 * Shows a notice web page in a dialog that the back key and outside taps cannot cancel. show puts
 * the page URL into the arguments and bindViews loads it into the WebView. The confirm button
 * dismisses the dialog and then runs the listener, if one was set.
 */
package com.quateto.shenguanji.dialog;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.quateto.shenguanji.R;

import unnamed.VoidAction;

/**
 * The server has stopped the service (app_status 2): the stop notice page, and a button that
 * closes it.
 */
public class StopAppServiceDialogFragment extends PlainDialogFragment {

    private VoidAction listener;

    public static StopAppServiceDialogFragment newInstance() {
        StopAppServiceDialogFragment dialog = new StopAppServiceDialogFragment();
        dialog.setArguments(new Bundle());
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_stop_app_service;
    }

    @Override
    protected void bindViews(View root) {
        WebView webView = root.findViewById(R.id.web_view);
        // A missing url argument falls back to the empty string rather than null.
        webView.loadUrl(getArguments().getString("url", ""));
        root.findViewById(R.id.confirmBtn).setOnClickListener(v -> {
            dismissSafely();
            if (listener != null) {
                listener.perform();
            }
        });
    }

    public void show(FragmentManager manager, String tag, String url) {
        getArguments().putString("url", url);
        show(manager, tag);
    }

    public boolean isViewCreated() {
        // Returns the base class's isShowing() result, not a check on whether the view exists.
        return isShowing();
    }

    public void setListener(VoidAction listener) {
        this.listener = listener;
    }
}
