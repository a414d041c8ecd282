/*
 * Shows a URL in a full-size WebView inside Compose. FullscreenWebView passes createWebView to
 * AndroidView as its factory, and that factory runs once to build the view. The url, callbacks and
 * loading flag given at that moment are the ones the WebView keeps. Later recompositions change
 * only the Compose background, which is a theme color while loading and transparent afterwards.
 */
package com.belvatra.md.refill.webView

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belvatra.md.designsystem.theme.webViewBackgroundColor

@Composable
internal fun FullscreenWebView(
    modifier: Modifier = Modifier,
    url: String,
    isPageLoading: Boolean,
    onPageLoading: (loading: Boolean) -> Unit,
    onPageWebError: (code:Int) -> Unit,
    onUrlMatch: (url: String) -> Unit
) {

    AndroidView(
        factory = { context ->
            createWebView(onUrlMatch, isPageLoading, url, onPageLoading, onPageWebError, context)
        },
        modifier = modifier
            .fillMaxSize()
            .background(
                color = if (isPageLoading) {
                    webViewBackgroundColor
                } else {
                    Color.Transparent
                }
            )
            .padding(horizontal = 0.dp, vertical = 10.dp)
    )
}

private fun createWebView(
    onUrlMatch: (url: String) -> Unit,
    isPageLoading: Boolean,
    url: String,
    onPageLoading: (loading: Boolean) -> Unit,
    onPageWebError: (code: Int) -> Unit,
    context: Context
): WebView {
    return WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The cache is cleared and cookies are refused before the first load, so each new view
        // starts without stored pages. setAcceptCookie acts on the app-wide CookieManager, not
        // only on this view.
        clearCache(true)
       CookieManager.getInstance().setAcceptCookie(false)
        settings.run {
            javaScriptEnabled = true
        }
        webViewClient = CustomWebViewClient(
            context = context,
            onUrlMatch = onUrlMatch,
            onPageLoading = onPageLoading,
            onPageWebError = onPageWebError,
        )

        // The flag is read once at creation, so the grey color is either applied then or not at
        // all.
        if (isPageLoading) {
            setBackgroundColor(0xFFCCCCCC.toInt())
        }
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        isVerticalScrollBarEnabled = true
        isHorizontalScrollBarEnabled = true
        // Loading starts only after the client is set, so the first page's start, finish and
        // errors all reach the callbacks.
        loadUrl(url)
    }
}
