/*
 * Holds Facebook embed views keyed by item id, so each item's view is built once per view model.
 * getFacebookView turns the post content into a page with HtmlBuilder, has WebViewFactory build
 * the view and caches it. onCleared removes every cached entry.
 */
package com.sylavel.selritia.viewmodels

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import logging.DebugLog
import embed.HtmlBuilder
import embed.ViewLruCache
import embed.WebViewFactory

class FacebookWebViewViewModel : ViewModel() {
    companion object
    /**
     * Read and written only by getFacebookView, and cleared by disposeAll.
     */
    private val webViewCache = ViewLruCache<String, FrameLayout>(10)

    private fun disposeAll() {
        // The snapshot of keys lets entries be removed while looping.
        val cachedIds = webViewCache.keys.toSet()
        synchronized(webViewCache) {
            cachedIds.forEach { id ->
                DebugLog.log("FacebookWebViewModel disposal customwebview: $id")
                webViewCache.remove(id)
            }
        }
    }

    fun getFacebookView(
        context: Context,
        itemId: String,
        content: String,
        allowFullScreen: Boolean,
        isDarkTheme: Boolean,
        originalWidth: Int
    ): FrameLayout? {
        // A cache hit skips both HTML building and view creation, whatever the theme or width
        // passed this time.
        var layout = webViewCache[itemId]
        if (layout == null) {
            val html = HtmlBuilder.buildFacebookHtml(
                htmlContent = content,
                isDarkTheme = isDarkTheme
            )
            // The view is loaded with the Facebook site as base URL. Fullscreen support is turned
            // on when the raw content contains "<iframe".
            webViewCache.put(
                itemId,
                WebViewFactory.createFacebookView(
                    context = context,
                    originalWidth = originalWidth,
                    htmlContent = html,
                    baseUrl = "https://www.facebook.com",
                    isRawHtml = false,
                    showFullScreen = content.contains("<iframe")
                )
            )
            // The result is read back from the cache instead of being kept in a local, so the
            // caller gets whatever the cache holds for itemId; the return type is nullable for
            // this reason.
            layout = webViewCache[itemId]
        }
        return layout
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
