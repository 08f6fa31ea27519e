/*
 * Callbacks that report a web view's page load: progress, the start and finish with the page's
 * URL, and failures. Failures come split into load errors and HTTP error responses, and their
 * arguments may all be null.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * Loading progress, start, finish and errors of a JLWebView's page.
 */
interface WebLoadingListener {
    fun onProgressChanged(webView: WebView, newProgress: Int)

    fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?)

    fun onPageFinished(webView: WebView, url: String?)

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)

    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)
}
