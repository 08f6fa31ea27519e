/*
 * Shows a web page in a dialog. showDialog stores the page URL in the fragment's arguments and
 * then shows the dialog. bindViews reads that URL when it builds the view, so the URL has to be
 * stored before the view exists.
 */
package com.quateto.shenguanji.dialog;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.quateto.shenguanji.R;

/**
 * The activity rules, a web page shown in a dialog.
 */
public class RulesH5DialogFragment extends PlainDialogFragment {

    public static RulesH5DialogFragment newInstance() {
        RulesH5DialogFragment dialog = new RulesH5DialogFragment();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rules_h5;
    }

    @Override
    protected void bindViews(View root) {
        WebView webView = root.findViewById(R.id.web_view);
        // A missing url argument falls back to the empty string rather than null.
        webView.loadUrl(getArguments().getString("url", ""));
        // The close icon only dismisses; this dialog has no callback.
        root.findViewById(R.id.closeIv).setOnClickListener(v -> dismissSafely());
    }

    public void showDialog(FragmentManager manager, String pageUrl, String tag) {
        getArguments().putString("url", pageUrl);
        show(manager, tag);
    }
}
