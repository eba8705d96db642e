package webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import javax.inject.Inject

/** Makes the web view of a tweet in an article, in its own container, from the tweet's page. */
class ArticleTwitterWebViewManager @Inject constructor() {

    @SuppressLint("SetJavaScriptEnabled")
    fun createTwitterView(activity: Context, htmlContentVal: String): FrameLayout {
        val webView = WebView(activity).apply {
            settings.javaScriptEnabled = true
            loadDataWithBaseURL("https://twitter.com", htmlContentVal, "text/html", "utf-8", null)
        }
        return FrameLayout(activity).apply {
            addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
