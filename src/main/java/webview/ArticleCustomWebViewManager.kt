/*
 * Both builders make a WebView with JavaScript on, start it loading and wrap it in a FrameLayout
 * through container, which always gives full width. createWebView also applies the caller's
 * accessibility text, click, scrollbar and background choices. It exposes an object named Android
 * to the page, whose two methods pass the page's messages to the given callbacks.
 * createBaseUrlView only loads an address and always wraps its height.
 */
package webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import javax.inject.Inject

/**
 * Makes the web views of an article's embeds, each in its own container: from the embed's HTML
 * (or its address) or from a page's address.
 */
class ArticleCustomWebViewManager @Inject constructor() {

    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(
        activity: Context,
        htmlContentVal: String,
        contentDesc: String?,
        hasAction: Boolean,
        allowScroll: Boolean,
        isFullScreen: Boolean,
        allowTransparency: Boolean,
        onScrollChanged: ((String) -> Unit)?,
        faceBookCallback: ((String) -> Unit)?,
    ): FrameLayout {
        val webView = WebView(activity).apply {
            settings.javaScriptEnabled = true
            // DOM storage is turned on here but not in createBaseUrlView.
            settings.domStorageEnabled = true
            contentDescription = contentDesc
            isClickable = hasAction
            isVerticalScrollBarEnabled = allowScroll
            // Transparency is only ever turned on; when it is false, the WebView keeps its own
            // background.
            if (allowTransparency) setBackgroundColor(Color.TRANSPARENT)
            // The embed's script asks the list to bring the embed (by its div id) into view.
            addJavascriptInterface(object {
                // Methods the page calls through this object run on a WebView thread, not the main
                // thread, so the callbacks must not touch views directly; a null callback makes
                // the call do nothing.
                @JavascriptInterface fun scrollToEmbed(divId: String) { onScrollChanged?.invoke(divId) }
                @JavascriptInterface fun postMessage(message: String) { faceBookCallback?.invoke(message) }
            }, "Android")
            if (htmlContentVal.startsWith("http")) loadUrl(htmlContentVal)
            else loadDataWithBaseURL(null, htmlContentVal, "text/html", "utf-8", null)
        }
        return container(activity, webView, isFullScreen)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun createBaseUrlView(activity: Context, baseUrl: String): FrameLayout {
        val webView = WebView(activity).apply {
            settings.javaScriptEnabled = true
            loadUrl(baseUrl)
        }
        return container(activity, webView, false)
    }

    private fun container(context: Context, webView: WebView, isFullScreen: Boolean) = FrameLayout(context).apply {
        // Only isFullScreen changes the height: MATCH_PARENT fills the container, WRAP_CONTENT
        // lets the page size it.
        val height = if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
    }
}
