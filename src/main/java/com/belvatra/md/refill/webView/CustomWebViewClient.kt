/*
 * Connects a WebView to the refill screen. URL overrides go to DeepLinkHandler, and loading start
 * and end are reported through onPageLoading. Each finished page's URL goes to onUrlMatch.
 * Main-frame load failures and HTTP errors become one onPageWebError call carrying a string
 * resource id, not the raw error code.
 */
package com.belvatra.md.refill.webView

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belvatra.md.refill.R
import com.belvatra.md.refill.util.DeepLinkHandler

class CustomWebViewClient(
    private val context: Context,
    private val onUrlMatch: (String) -> Unit,
    private val onPageLoading: (loading: Boolean) -> Unit,
    private val onPageWebError: (code: Int) -> Unit,
) : WebViewClient() {
    /**
     * Only the string-URL overload is overridden. Returning true stops the WebView from loading
     * the URL, and false lets it load normally.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String,
    ): Boolean = DeepLinkHandler.handleUrl(context, url)

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)
        onPageLoading(true)
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)
        onPageLoading(false)
        // The URL is reported after loading has been cleared; a null url reaches the callback as
        // the text "null" through toString.
        onUrlMatch(url.toString())
    }


    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)

        // These error codes are not reported to the user
        if (error != null) {
            // Codes matched here return before any callback, so the user sees no dialog for them;
            // every other code falls through to the main-frame check.
            when (error.errorCode) {
                1005 -> {

                    return
                }

                ERR_MANY_REDIRECT -> {

                    return
                }
            }
        }

        // Because isForMainFrame != false is true when request is null, a null request counts as
        // main frame. Failed subresources such as images are not reported.
        if (request?.isForMainFrame != false) onPageWebError(R.string.dialog_error_title)
    }


    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)

        // Unlike onReceivedError, a null request is not reported here.
        if (request != null && request.isForMainFrame) {

            onPageWebError(R.string.dialog_error_title)
        }
    }

    companion object {
        const val ERR_MANY_REDIRECT = -9
    }
}
