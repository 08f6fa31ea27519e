/*
 * Shows a web page in a WebView, with a progress bar, a title bar and an error message that the
 * data-binding layout displays. initView reads the URL (rewritten by pageUrl), the title and the
 * transparency flag from the intent, attaches the listeners and then loads. onCreate styles the
 * status bar and toolbar. Downloads go to an external app, file-chooser results return through
 * onActivityResult, and pause, resume and destroy are forwarded to the WebView.
 */
package com.garrilix.common.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout

import com.example.library_mvvm.base.BaseDbActivity
import com.garrilix.common.R
import com.garrilix.common.databinding.ActivityWebBinding
import com.garrilix.common.helper.ToolbarHelper
import com.garrilix.common.network.Refreshable

import me.hgj.jetpackmvvm.ext.view.gone

import unnamed.Analytics
import unnamed.DensityUtils
import unnamed.SpHelper
import unnamed.StatusBarHelper
import unnamed.StatusBarUtils
import unnamed.WebLoadingListener
import unnamed.WindowUtils

/**
 * desc : 具备进度条显示的webView
 */
class WebActivity : BaseDbActivity<WebViewViewModel, ActivityWebBinding>(), Refreshable, DownloadListener {

    /**
     * Stays null if neither URL extra is present; loadWebUrl then loads nothing.
     */
    private var webUrl: String? = ""
    private var webTitle: String? = ""
    /**
     * When true, onCreate makes the bars transparent, hides the title and lets the web view reach
     * the screen top.
     */
    private var titleBarBgIsAlpha = false


    /**
     * refresh() also calls this, so a retry reloads the starting URL rather than the current page.
     */
    private fun loadWebUrl() {
        webUrl?.let {
            mDatabind.webView.loadUrl(it)
        }
    }
    private fun setupWebListeners() {
        mDatabind.webView.apply {
            activity = this@WebActivity
            // Downloads started by pages arrive in onDownloadStart.
            setDownloadListener(this@WebActivity)
            setWebLoadingListener(object : WebLoadingListener {
                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {}

                @RequiresApi(Build.VERSION_CODES.M)
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // 错误信息提示
                    mDatabind.setErrorMessage(error?.description.toString())
                }

                override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                    // A new page clears the earlier error text, so a successful refresh hides it.
                    mDatabind.setErrorMessage("")
                }

                override fun onProgressChanged(webView: WebView, newProgress: Int) {
                    mDatabind.progressBar.apply {
                        setProgress(newProgress)
                        // 100 or more hides the bar; any lower value shows it again, for example
                        // on the next navigation.
                        visibility = when {
                            // 完成关闭显示
                            newProgress >= 100 -> View.GONE
                            else -> View.VISIBLE
                        }
                    }
                }

                override fun onPageFinished(webView: WebView, url: String?) {
                }
            })
        }
    }

    private fun registerUiEvents() {
        mDatabind.setProxy(this)
    }

    override fun finish() {
        // Every finish() call steps back through the WebView history first; the activity closes
        // only when there is no page to go back to.
        if (mDatabind.webView.canGoBack()) {
            mDatabind.webView.goBack()
        } else {
            super.finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeStatus.root.setBackgroundColor(Color.WHITE)

        ToolbarHelper.setup(this,mDatabind.includeTitleBar.tbTitleBar)

        if (intent != null) {
            // Each value comes from the first key present, web_url before Url and web_title before
            // Title.
            webUrl = pageUrl(intent.getStringExtra("web_url") ?: intent.getStringExtra("Url"))
            webTitle = intent.getStringExtra("web_title") ?: intent.getStringExtra("Title")
            titleBarBgIsAlpha = intent.getBooleanExtra("web_titlebar_bg_is_alpha", false)

        }
        mDatabind.includeTitleBar.tvTitle.text = webTitle

        Analytics.getInstance().trackEvent(this, "count_into_webview");

        // Listeners are attached before loadWebUrl so the first page's callbacks are not missed.
        setupWebListeners()
        WindowUtils.setTranslucent(window)

        loadWebUrl()
    }

    override fun layoutId(): Int {
        return R.layout.activity_web
    }

    /**
     * 选择文件回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val path = data?.dataString
        var results: Array<Uri>? = null
        // Only the single URI in dataString is passed on; a cancelled or empty result passes null.
        if (resultCode == RESULT_OK && path != null) {
            results = arrayOf(Uri.parse(path))
        }
        mDatabind.webView.onFileChosen(results)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 隐藏ActionBar
        if (supportActionBar != null && supportActionBar!!.isShowing) {
            supportActionBar!!.hide()
        }
        // 开启透明状态栏
        StatusBarUtils.setTransparent(this)
        // Padding by the status bar height keeps the toolbar below the transparent status bar.
        StatusBarHelper.setPaddingTop(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(this))
        val toolbar = mDatabind.includeTitleBar.tbTitleBar
        // A stored value of 1, also the default, selects the first icon; any other value selects
        // the mipmap one.
        val navId = if (SpHelper.getInt("KEY_TO_MAIN_ACTIVITY",  1) == 1)
            R.drawable.icon_cyllk_back
        else
            R.mipmap.icon_back_nav

        toolbar.setNavigationIcon(navId)
        // titleBarBgIsAlpha is set only in initView, so this takes effect only if initView ran
        // before this point.
        if(titleBarBgIsAlpha){
            StatusBarUtils.setDarkText(this)
            mDatabind.flTranslucent.setBackgroundColor(Color.TRANSPARENT)

            mDatabind.includeTitleBar.tvTitle.gone()

            toolbar.setBackgroundColor(Color.TRANSPARENT)

            val layoutParams  = mDatabind.rlWebView.layoutParams as ConstraintLayout.LayoutParams
            // Pinning the web container to the parent top lets the page draw under the transparent
            // toolbar.
            layoutParams.topToTop =  ConstraintLayout.LayoutParams.PARENT_ID
            mDatabind.rlWebView.layoutParams = layoutParams

            val params = mDatabind.includeTitleBar.tbTitleBar.layoutParams
            params.height = DensityUtils.dp(37)
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = params
        }
        registerUiEvents()
    }

    override fun onDestroy() {
        // The WebView is torn down before the base class's own teardown.
        mDatabind.webView.apply {
            // 移除所有子视图
            removeAllViews()
            // 销毁WebView
            destroy()
        }
        super.onDestroy()
    }

    /**
     * 下载回调
     */
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // Downloads are not saved here; a non-empty URL is handed to an app that accepts browsable
        // VIEW intents.
        if (!TextUtils.isEmpty(url)) {
            openExternalUrl(url!!)
        }
    }

    // 处理外部URL跳转
    private fun openExternalUrl(url: String) {
        Intent(Intent.ACTION_VIEW).run {
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.parse(url)
            try {
                startActivity(this)
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this URL, so nothing is opened.
            }
        }
    }


    override fun onPause() {
        super.onPause()
        mDatabind.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.webView.onResume()
    }

    override fun refresh() {
        loadWebUrl()
    }

}

/**
 * The agreement pages' hosts in the code are placeholders (*.example); the system property pages.base points them at a
 * server that serves those pages (the backend stand-in in runs and tests).
 */
private fun pageUrl(url: String?): String? {
    // Without pages.base the URL is returned unchanged, and a null URL gives null.
    val base = System.getProperty("pages.base") ?: return url
    val uri = Uri.parse(url ?: return null)
    // Only hosts ending in .example are rewritten.
    if (uri.host?.endsWith(".example") != true) return url
    return base + uri.encodedPath.orEmpty().removePrefix("/") + (uri.encodedQuery?.let { "?$it" } ?: "")
}
