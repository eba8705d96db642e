/*
 * Caches embedded web views by id for the view model's lifetime, the same way the basic variant
 * does. getOrCreateWebView serves a cached FrameLayout or builds one through HtmlBuilder and
 * WebViewFactory and stores it. onCleared removes every entry. buildHtmlDocument is a standalone
 * helper that assembles a full page from head and body strings; no method in this class calls it.
 */
package com.sylavel.selritia.viewmodels

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import logging.DebugLog
import embed.HtmlBuilder
import embed.ViewLruCache
import embed.WebViewFactory

class ETembedWebViewViewModel : ViewModel() {
    /**
     * The single store read by getOrCreateWebView and emptied by disposeAll.
     */
    private val webViewCache = ViewLruCache<String, FrameLayout>(10)

    private fun disposeAll() {
        // The keys are snapshotted into a set before the synchronized block, so removals do not
        // disturb the iteration.
        val cachedIds = webViewCache.keys.toSet()
        synchronized(webViewCache) {
            cachedIds.forEach { id ->
                DebugLog.log("CustomWebViewModel disposal customwebview: $id")
                webViewCache.remove(id)
            }
        }
    }
    /**
     * Both parts are inserted unescaped. trimIndent then strips the smallest indentation shared by
     * all non-blank lines. If an inserted part contains a line with no leading spaces, that
     * smallest indent becomes 0, and the template's own lines keep their spaces.
     */
    fun buildHtmlDocument(headContent: String, bodyContent: String): String {
        return """
             <!DOCTYPE html>
             <html lang="en">
             <head>
             $headContent
             </head>
             <body>
             $bodyContent
             </body>
             </html>
             """.trimIndent()
    }
    fun getOrCreateWebView(
        id: String,
        context: Context,
        htmlContent: String,
        baseUrl: String?,
        isRaw: Boolean,
        allowScroll: Boolean = true,
        isFullScreen: Boolean = false,
        callback: ((String) -> Unit)? = null
    ): FrameLayout {
        // An id that is already cached returns its first view; later content, flags or callback
        // for that id have no effect.
        val existingWebView = webViewCache[id]
        if (existingWebView != null) return existingWebView

        val content = if (isRaw) {
            htmlContent
        } else {
            // When isRaw is false the content goes through buildBasicHtml, and the original string
            // is used if that returns null.
            HtmlBuilder.buildBasicHtml(htmlContent) ?: htmlContent
        }

        // The "<iframe" check for showFullScreen runs on the unwrapped htmlContent.
        val webView = WebViewFactory.createWebView(
            context = context,
            htmlContent = content,
            baseUrl = baseUrl,
            isRawHtml = isRaw,
            allowScroll = allowScroll,
            isFullScreen = isFullScreen,
            showFullScreen = htmlContent.contains("<iframe"),
            callback = callback
        )
        webViewCache.put(id, webView)
        return webView
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
