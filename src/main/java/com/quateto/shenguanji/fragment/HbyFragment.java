/*
 * Uses a JLWebView as the fragment's whole view, loads the url argument into it, and destroys the
 * web view when the fragment's view is torn down.
 */
package com.quateto.shenguanji.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.web.JLWebView;
import com.quateto.base.BaseFragment;

/**
 * 红包雨页面: the H5 page of the "url" argument.
 */
public class HbyFragment extends BaseFragment {

    private JLWebView webView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new JLWebView(requireContext(), requireActivity());
        // With no arguments, or no url key, the empty string is loaded.
        String url = getArguments() == null ? "" : getArguments().getString("url", "");
        webView.loadUrl(url);
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // Destroying the web view and clearing the field release it together with the
            // fragment's view; the null check skips a view that was never built.
            webView.destroy();
            webView = null;
        }
    }
}
