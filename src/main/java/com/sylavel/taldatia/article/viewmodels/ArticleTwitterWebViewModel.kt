/*
 * Caches article Twitter embed views per item id. Views are built through an injected
 * ArticleTwitterWebViewManager from HTML made by TwitterHtmlBuilder. getTwitterView fills the
 * cache on first request. onCleared removes every entry through disposeAll.
 */
package com.sylavel.taldatia.article.viewmodels

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import logging.DebugLog
import cache.ArticleViewLruCache
import webview.ArticleTwitterWebViewManager
import html.TwitterHtmlBuilder

class ArticleTwitterWebViewModel(
    private val twitterWebViewManager: ArticleTwitterWebViewManager
) : ViewModel() {
    /**
     * Filled by getTwitterView and emptied by disposeAll; built with the argument 10.
     */
    private val webViewCache = ArticleViewLruCache<String, FrameLayout>(10)

    private fun disposeAll() {
        // The snapshot of ids lets disposeAll remove entries without altering the collection it
        // loops over.
        val cachedIds = webViewCache.keys.toSet()
        synchronized(webViewCache) {
            cachedIds.forEach { id ->
                DebugLog.log("ArticleTwitterWebViewModel disposal custom webview: $id")
                webViewCache.remove(id)
            }
        }
    }

    fun getTwitterView(
        activity: Context,
        itemId: String,
        content: String,
        isDarkTheme: Boolean
    ): FrameLayout? {
        // A view already stored for itemId is returned unchanged, even when content or isDarkTheme
        // differ from the first call.
        var layout = webViewCache[itemId]
        if (layout == null) {
            // The page is built with the requested theme before the manager creates the view.
            val html = TwitterHtmlBuilder.buildTwitterHtml(
                htmlContent = content,
                isDarkTheme = isDarkTheme
            )
            webViewCache.put(itemId, twitterWebViewManager.createTwitterView(
                activity = activity,
                htmlContentVal = html
            ))
            // The result is read back from the cache after the put, so the method can return null.
            layout = webViewCache[itemId]
        }
        return layout
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
