/*
 * Caches YouTube embed views per item id while the view model lives. getYouTubeView builds the
 * page with HtmlBuilder, passes the same fullscreen flag to both the builder and WebViewFactory,
 * and stores the view. onCleared removes all entries.
 */
package com.sylavel.selritia.viewmodels

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import logging.DebugLog
import embed.HtmlBuilder
import embed.ViewLruCache
import embed.WebViewFactory

class YouTubeWebViewViewModel : ViewModel() {
    /**
     * Filled by getYouTubeView and emptied by disposeAll.
     */
    private val webViewCache = ViewLruCache<String, FrameLayout>(10)

    private fun disposeAll() {
        // The keys are snapshotted so entries can be removed during the loop.
        val cachedIds = webViewCache.keys.toSet()
        synchronized(webViewCache) {
            cachedIds.forEach { id ->
                DebugLog.log("YouTubeWebViewModel disposal customwebview: $id")
                webViewCache.remove(id)
            }
        }
    }

    fun getYouTubeView(
        context: Context,
        itemId: String,
        content: String,
        isFullScreen: Boolean
    ): FrameLayout? {
        // The fullscreen flag takes effect only on the first request for an item; a cached view is
        // returned regardless of it.
        var layout = webViewCache[itemId]
        if (layout == null) {
            val html = HtmlBuilder.buildYouTubeHtml(
                htmlContent = content,
                isFullScreen = isFullScreen
            )
            // isFullScreen goes to both the HTML builder and the view factory, so page and view
            // get the same setting.
            webViewCache.put(itemId, WebViewFactory.createYouTubeView(
                context = context,
                htmlContentVal = html,
                isFullScreen = isFullScreen
            ))
            // The result comes from a fresh cache read after the put, and can therefore be null.
            layout = webViewCache[itemId]
        }
        return layout
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
