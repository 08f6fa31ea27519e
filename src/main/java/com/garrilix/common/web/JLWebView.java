/*
 * Configures a WebView for in-app pages: it sets script, storage and file-access options, and
 * exposes a JsInteraction object to page scripts under the name "android". Navigation goes through
 * a client that hands app-scheme links to other apps with ACTION_VIEW intents. Page lifecycle and
 * error events are forwarded to an optional WebLoadingListener. A file chooser request starts an
 * image picker on the attached activity and keeps the page's callback until the host passes the
 * picked URIs to onFileChosen.
 */
package com.garrilix.common.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrilix.common.app.AppConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.AppIntentUtils;
import unnamed.Logger2;
import unnamed.ToastUtils;
import unnamed.WebLoadingListener;

public class JLWebView extends WebView {

    /**
     * Optional; every forward checks it for null first.
     */
    private WebLoadingListener loadingListener;

    private Context context;

    /**
     * Set only by the two-argument constructor; while it is null, file chooser requests start no
     * picker.
     */
    public Activity activity;

    /**
     * Holds the pending chooser callback between onShowFileChooser and onFileChosen; a new request
     * overwrites one that was never answered.
     */
    private ValueCallback<Uri[]> filePathCallback;

    private WebChromeClient chromeClient = new WebChromeClient() {
        public void onProgressChanged(WebView view, int newProgress) {
            if (loadingListener != null) {
                loadingListener.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            JLWebView.this.filePathCallback = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            Logger2.info("JLWebView", "onShowFileChooser ");
            try {
                if (activity != null) {
                    // The result comes back to the activity under request code 1000. Returning
                    // true below tells the WebView that the chooser is handled, so the page waits
                    // for onReceiveValue.
                    activity.startActivityForResult(intent, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {

        // Returning true means the WebView does not load the URL itself. Branches are tried in
        // order, so an earlier test wins: an https link containing .taobao.com reaches that branch
        // before the .apk check.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger2.info("X5WebView", "shouldOverrideUrlLoading url = " + url);
            // With no context no intent can be started, so the WebView loads the URL normally.
            if (TextUtils.isEmpty(url) || context == null) {
                return false;
            } else if (url.startsWith("weixin:") || url.startsWith("dyhelper://")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // When no app handles the link, a dialog offers to open a download page in the
                    // browser instead.
                    new AlertDialog.Builder(context)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
                return true;
            } else if (url.startsWith("pinduoduo://com.xunmeng.pinduoduo/")
                    && AppIntentUtils.isAppInstalled(AppConfig.getInstance(), "com.xunmeng.pinduoduo")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {

                }
                return true;
            } else if (url.contains(".taobao.com")) {
                if (AppIntentUtils.isAppInstalled(context, "com.taobao.taobao")) {
                    AppIntentUtils.openStoreOrUrl(context, "com.taobao.taobao", url);
                    Logger2.info("X5WebView", "open taobao app");
                }
                // Returns false even after opening the app, so the WebView also loads the page
                // itself.
                return false;
            } else if (url.contains("market:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {

                }
                return true;
            } else if (handleTaobaoScheme(url)) {

            } else if ((url.startsWith("http://") || url.startsWith("https://")) && (url.contains(".apk") || url.contains(".APK"))) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                Logger2.info("JLWebView", "url = " + url);
                return true;
            } else {
                // Loading the URL here and returning true keeps plain http(s) navigation inside
                // this view.
                view.loadUrl(url);
                return true;
            }
            Logger2.info("JLWebView", "url = " + url);
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            if (loadingListener != null) {
                loadingListener.onPageStarted(view, s, bitmap);
            }
            Logger2.info("X5WebView", "onPageStarted s = " + loadingListener);
        }

        @Override
        public void onPageFinished(WebView view, String s) {
            if (loadingListener != null) {
                loadingListener.onPageFinished(view, s);
            }
            Logger2.info("X5WebView", "onPageFinished s = " + s);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The event is forwarded to the listener after the default handling.
            super.onReceivedError(view, request, error);
            if (loadingListener != null) {
                loadingListener.onReceivedError(view, request, error);
            }
            Logger2.info("X5WebView", "onReceivedError " + request.getUrl() + "   " + error.getDescription());
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (loadingListener != null) {
                loadingListener.onReceivedHttpError(view, request, errorResponse);
            }
            Logger2.info("X5WebView", "onReceivedHttpError " + request.getUrl() + "  " + errorResponse.getData());
        }
    };

    /**
     * Recognises three app schemes; anything else returns false so the caller goes on with its
     * chain.
     */
    private boolean handleTaobaoScheme(String url) {
        if(TextUtils.isEmpty(url)){
            return false;
        }

        if(url.startsWith("tbopen://") || url.startsWith("tmall://") || url.startsWith("taobao://")){
            openTaobaoApp(url);
            return true;
        }
        return false;
    }

    private void openTaobaoApp(String url) {
        if (AppIntentUtils.isAppInstalled(context, "com.taobao.taobao")) {
            AppIntentUtils.openStoreOrUrl(context, "com.taobao.taobao", url);
            Logger2.info("JLWebView", "open taobao app");
            ((Activity)context).finish();
        } else {
            // When the app is missing, only a toast is shown and the page stays.
            ToastUtils.show("请先安装淘宝");
            Logger2.info("JLWebView", "is not install app");
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    public JLWebView(Context context, AttributeSet attrs) {
        // Clients and settings are installed in the constructor, so they apply before any loadUrl;
        // this constructor leaves activity null.
        super(context, attrs);
        this.context = context;
        setWebViewClient(webViewClient);
        setWebChromeClient(chromeClient);
        initSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public JLWebView(Context context, Activity activity) {
        // The only constructor that sets activity, which file choosing depends on.
        super(context);
        this.context = context;
        this.activity = activity;
        setWebViewClient(webViewClient);
        setWebChromeClient(chromeClient);
        initSettings();
    }


    private void initSettings() {
        // 禁止file://页面跨域访问
        try {
            // Looked up by reflection and called with false; any failure is printed and setup goes
            // on, and the direct settings below set the same option again.
            Method asFromFile = getSettings().getClass()
                    .getMethod("setAllowUniversalAccessFromFileURLs", Boolean.TYPE);
            if (asFromFile != null) {
                asFromFile.invoke(getSettings(), Boolean.valueOf(false));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        WebSettings webSettings = getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Local file access stays on, while pages loaded from files may not read other files or
        // other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        // 不支持多窗口，新窗口链接在当前页面打开
        webSettings.setSupportMultipleWindows(false);
        // 支持DOM StorageAPI
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 支持地域相关的API
        webSettings.setGeolocationEnabled(true);

        // 支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 支持缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // Compatibility mode lets a secure page load some insecure subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The instance is not stored, so its listener stays unset and callNativeWithArgs only
        // logs.
        addJavascriptInterface(new JsInteraction(), "android");
    }

    public void setWebLoadingListener(WebLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * A null array answers the page's request as cancelled; the callback is cleared so each
     * request is answered at most once.
     */
    public void onFileChosen(Uri[] results) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

}
