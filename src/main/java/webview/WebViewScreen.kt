@file:JvmName("WebViewScreenKt")

package webview

import android.annotation.SuppressLint
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import webdata.WebViewMetaData

/**
 * A page in a native web view filling its place: the cookies of [metaData] are set for its address, then the page is
 * loaded; [touchListener] sees the view's touches first (the article pager uses it to tell horizontal swipes apart).
 */
@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
@Composable
fun NativeWebViewContent(metaData: WebViewMetaData, touchListener: View.OnTouchListener? = null) {
    AndroidView({ context ->
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = metaData.allowZoom
            webViewClient = WebViewClient()
            setOnTouchListener(touchListener)
            CookieManager.getInstance().let { cookies -> metaData.cookies.forEach { cookies.setCookie(metaData.url, it) } }
            loadUrl(metaData.url)
        }
    }, Modifier.fillMaxSize())
}
