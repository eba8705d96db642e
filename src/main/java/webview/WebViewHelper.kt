package webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

/** Builds the web views an article's social embeds are shown in. */
object WebViewHelper {
    private const val HEAD = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"></head><body style=\"margin:0\">"

    /** The embed's page; [enQueue]: the embed's own script loads after the page (async). */
    @JvmStatic
    fun buildHtml(content: String, enQueue: Boolean): String =
        HEAD + (if (enQueue) content.replace("<script ", "<script async ") else content) + "</body></html>"

    /** A layout holding a web view that shows [html]. */
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun createLayout(context: Context, html: String, enQueue: Boolean): FrameLayout = FrameLayout(context).apply {
        addView(WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            loadDataWithBaseURL("https://localhost/", html, "text/html", "utf-8", null)
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
