/*
 * Caches article web views by id, with creation handed to an injected ArticleCustomWebViewManager.
 * getOrCreateWebView builds views from HTML content. loadBaseUrlView builds views that load a base
 * URL. Both methods read and write the same cache, so an id used by one is served to the other.
 * onCleared removes every entry through disposeAll.
 */
package com.sylavel.taldatia.article.viewmodels

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import logging.DebugLog
import cache.ArticleViewLruCache
import webview.ArticleCustomWebViewManager

class ArticleCustomWebViewModel(
    private val articleCustomWebViewManager: ArticleCustomWebViewManager
) : ViewModel() {
    /**
     * The one store shared by getOrCreateWebView, loadBaseUrlView and disposeAll; built with the
     * argument 10.
     */
    private val webViewCache = ArticleViewLruCache<String, FrameLayout>(10)

    private fun disposeAll() {
        // Copying the keys first means removing entries does not change the set being iterated.
        val cachedIds = webViewCache.keys.toSet()
        synchronized(webViewCache) {
            cachedIds.forEach { id ->
                DebugLog.log("ArticleCustomWebViewModel disposal custom webview: $id")
                webViewCache.remove(id)
            }
        }
    }

    fun getOrCreateWebView(
        id: String,
        activity: Context,
        htmlContent: String,
        contentDesc: String?,
        hasAction: Boolean,
        allowScroll: Boolean = true,
        isFullScreen: Boolean = false,
        showMiniWidth: Boolean,
        onScrollChanged: ((String) -> Unit)? = null,
        faceBookCallback: ((String) -> Unit)? = null
    ): FrameLayout {
        // A cached id short-circuits everything: a new htmlContent, callbacks or flags for that id
        // are ignored. The same applies to a view stored earlier by loadBaseUrlView.
        val existingWebView = webViewCache[id]
        if (existingWebView != null) return existingWebView
        // The HTML is passed to the manager unchanged, and showMiniWidth is forwarded as
        // allowTransparency.
        val webView = articleCustomWebViewManager.createWebView(
            activity = activity,
            htmlContentVal = htmlContent,
            contentDesc = contentDesc,
            hasAction = hasAction,
            allowScroll = allowScroll,
            isFullScreen = isFullScreen,
            allowTransparency = showMiniWidth,
            onScrollChanged = onScrollChanged,
            faceBookCallback = faceBookCallback
        )
        webViewCache.put(id, webView)
        return webView
    }

    fun loadBaseUrlView(
        id: String,
        activity: Context,
        baseUrl: String
    ): FrameLayout? {
        // The local named html holds a FrameLayout. A hit returns that view even if it was built
        // by getOrCreateWebView from HTML rather than from baseUrl.
        var html = webViewCache[id]
        if (html == null) {
            html = articleCustomWebViewManager.createBaseUrlView(
                activity = activity,
                baseUrl = baseUrl
            )
            // The view just created is returned directly rather than re-read from the cache.
            webViewCache.put(id, html)
        }
        return html
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
