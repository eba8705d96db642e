/*
 * Hosts a full-screen WebView for the given address.
 */
@file:JvmName("GamesHomeScreenV2Kt")

package app.gameshome

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView

/** A game's page: the web page at [url], played in place. */
@Composable
fun GamesHomeScreenV2(url: String) {
    // factory builds the view once; update runs on each recomposition and loads only when the
    // address differs from the page shown.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // A plain WebViewClient keeps followed links inside this view instead of opening
                // another app.
                webViewClient = WebViewClient()
            }
        },
        modifier = Modifier.fillMaxSize().testTag("games_page"),
        update = { webView -> if (webView.url != url) webView.loadUrl(url) },
    )
}
