@file:JvmName("WebViewKt")

package web

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A feed widget's web content: the page at url, or the HTML body when there is no url. A link
 * tapped inside it opens in the same view unless openLinksOutside, when the touch listener (the
 * widget's click handling) takes the tap instead.
 */
@SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
@Composable
fun WebView(modifier: Modifier, url: String?, openLinksOutside: Boolean, touchListener: View.OnTouchListener?, body: String? = null) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = openLinksOutside
                }
                setOnTouchListener(touchListener)
                if (url != null) loadUrl(url) else loadDataWithBaseURL(null, body.orEmpty(), "text/html", "utf-8", null)
            }
        },
        modifier = modifier,
    )
}
