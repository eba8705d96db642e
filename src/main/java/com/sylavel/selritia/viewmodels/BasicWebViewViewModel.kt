/*
 * Keeps one embedded web view per string id for as long as the view model lives, so repeat
 * requests for an id get back the same FrameLayout. getOrCreateWebView looks in the cache first;
 * otherwise it prepares the HTML, has WebViewFactory build a view and stores it. When the view
 * model is cleared, onCleared empties the cache through disposeAll.
 */
package com.sylavel.selritia.viewmodels

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import logging.DebugLog
import embed.HtmlBuilder
import embed.ViewLruCache
import embed.WebViewFactory

class BasicWebViewViewModel : ViewModel() {
    /**
     * Shared by getOrCreateWebView and disposeAll, keyed by the caller's id and built with the
     * argument 10.
     */
    private val webViewCache = ViewLruCache<String, FrameLayout>(10)

    private fun disposeAll() {
        // The ids are copied into a set first, so removing entries does not change the collection
        // being walked.
        val cachedIds = webViewCache.keys.toSet()
        synchronized(webViewCache) {
            cachedIds.forEach { id ->
                DebugLog.log("CustomWebViewModel disposal customwebview: $id")
                webViewCache.remove(id)
            }
        }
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
        // On a hit, the stored view is returned unchanged, and every other argument is ignored,
        // including a different htmlContent or callback.
        val existingWebView = webViewCache[id]
        if (existingWebView != null) return existingWebView

        val content = if (isRaw) {
            htmlContent
        } else {
            // Non-raw text is wrapped by HtmlBuilder, and a null result falls back to the text as
            // given.
            HtmlBuilder.buildBasicHtml(htmlContent) ?: htmlContent
        }

        // showFullScreen checks the caller's htmlContent for "<iframe", not the wrapped content.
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
        // The cache is emptied before the superclass cleanup runs.
        disposeAll()
        super.onCleared()
    }
}
