/*
 * Decides which URLs loaded in the refill WebView are handed to another app or the browser.
 * handleUrl tests prefixes in a fixed order and returns true for every URL it claims, which stops
 * the WebView loading it, and false for all others. Intent-scheme links are parsed and launched;
 * when no app takes one, the link's browser fallback URL is opened, and without that, the Play
 * Store page of the link's package. The bank scheme falls back to that bank's store page.
 */
package com.belvatra.md.refill.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri

object DeepLinkHandler {

    const val MAIB_PACKAGE = "md.maib.maibank"

    fun handleUrl(context: Context, url: String): Boolean {
        return when {
            url.startsWith("intent://") -> {
                openIntentScheme(context, url)
                true
            }

            url.startsWith("maibank://") -> {
                openMaib(context, url)
                true
            }

            url.startsWith("https://chargehub.example/conditii-de-efectuare-a-achitarilor-si-platilor/") -> {
                openBrowser(context, url)
                true
            }

            url.contains("pay.google.com") -> {
                // GPay URL — open outside the WebView.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }

            else -> false
        }
    }

    private fun openIntentScheme(
        context: Context,
        url: String
    ) {
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                // Marking the intent browsable and clearing component and selector limits the
                // launch to activities that accept browsable intents, instead of a class named
                // inside the link.
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            }
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            val fallbackUrl = extractFallbackUrl(url)
            if (fallbackUrl != null) {
                openBrowser(context, fallbackUrl)
            } else {
                val pkg = extractPackageName(url)
                if (pkg != null) openPlayStore(context, pkg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openMaib(
        context: Context,
        url: String
    ) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // The bank app is not installed, so its store listing is opened instead.
            openPlayStore(context, MAIB_PACKAGE)
        }
    }

    private fun openPlayStore(
        context: Context,
        packageName: String
    ) {
        val playIntent =
            Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$packageName".toUri()
            )
        context.startActivity(playIntent)
    }

    private fun openBrowser(
        context: Context,
        url: String
    ) {
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        context.startActivity(intent)
    }

    /**
     * Takes the text after S.browser_fallback_url= up to the next semicolon and percent-decodes
     * it; for example, S.browser_fallback_url=x%20y; yields "x y".
     */
    private fun extractFallbackUrl(url: String): String? = Regex("""S.browser_fallback_url=([^;]+)""").find(url)?.groupValues?.get(1)?.let(Uri::decode)

    /**
     * Takes the first package= value up to the next semicolon and uses it as is, without decoding.
     */
    private fun extractPackageName(url: String): String? = Regex("""package=([^;]+)""").find(url)?.groupValues?.get(1)
}
