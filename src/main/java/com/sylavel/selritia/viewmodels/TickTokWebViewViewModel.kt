/*
 * Caches TikTok embed views per item id while the view model lives. getTikTokView builds the page
 * with HtmlBuilder, creates the view through WebViewFactory and stores it. onCleared removes all
 * entries.
 */
package com.sylavel.selritia.viewmodels

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import logging.DebugLog
import embed.HtmlBuilder
import embed.ViewLruCache
import embed.WebViewFactory

class TickTokWebViewViewModel : ViewModel() {
    /**
     * Filled by getTikTokView and emptied by disposeAll.
     */
    private val webViewCache = ViewLruCache<String, FrameLayout>(10)

    private fun disposeAll() {
        // The key snapshot keeps removal from altering the collection being iterated.
        val cachedIds = webViewCache.keys.toSet()
        synchronized(webViewCache) {
            cachedIds.forEach { id ->
                DebugLog.log("TickTokWebViewViewModel disposal customwebview: $id")
                webViewCache.remove(id)
            }
        }
    }

    fun getTikTokView(
        context: Context,
        itemId: String,
        content: String,
        isDarkTheme: Boolean
    ): FrameLayout? {
        // A cached view is reused as is; a view is built only on the first request for an itemId.
        var layout = webViewCache[itemId]
        if (layout == null) {
            // Only the content is passed to the HTML builder here.
            val html = HtmlBuilder.buildTikTokHtml(
                htmlContent = content
            )
            webViewCache.put(itemId, WebViewFactory.createTikTokView(
                context = context,
                htmlContentVal = html
            ))
            // The cache is read again after the put, so the returned value can be null.
            layout = webViewCache[itemId]
        }
        return layout
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
