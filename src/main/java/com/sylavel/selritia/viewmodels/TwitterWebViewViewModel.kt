/*
 * Caches Twitter embed views per item id while the view model is alive. getTwitterView builds a
 * themed page with HtmlBuilder, has WebViewFactory create the view and stores it. onCleared
 * removes each entry.
 */
package com.sylavel.selritia.viewmodels

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import logging.DebugLog
import embed.HtmlBuilder
import embed.ViewLruCache
import embed.WebViewFactory

class TwitterWebViewViewModel : ViewModel() {
    /**
     * Used by getTwitterView for lookups and by disposeAll for removal.
     */
    private val webViewCache = ViewLruCache<String, FrameLayout>(10)

    private fun disposeAll() {
        // Keys are copied into a set before removal so the loop sees a fixed list.
        val cachedIds = webViewCache.keys.toSet()
        synchronized(webViewCache) {
            cachedIds.forEach { id ->
                DebugLog.log("TwitterWebViewModel disposal customwebview: $id")
                webViewCache.remove(id)
            }
        }
    }

    fun getTwitterView(context: Context, itemId : String, content: String, isDarkTheme: Boolean): FrameLayout? {
        // An existing entry wins: neither the content nor the theme of a later call changes it.
        var layout = webViewCache[itemId]
        if (layout == null) {
            val html = HtmlBuilder.buildTwitterHtml(
                htmlContent = content,
                isDarkTheme = isDarkTheme
            )
            webViewCache.put(itemId, WebViewFactory.createTwitterView(context = context, htmlContentVal = html))
            // The returned layout is re-read from the cache after the put, which is why the result
            // type is nullable.
            layout = webViewCache[itemId]
        }
        return layout
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
