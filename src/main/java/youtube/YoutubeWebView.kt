/*
 * Wraps the embed address in a full-width iframe, 220 high, and hands that page, with its scripts
 * unchanged, to HtmlContentBlock inside a Box carrying the modifier.
 */
package youtube

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.ui.web.HtmlContentBlock
import webview.WebViewHelper

/** A YouTube video from its embed address. */
@Composable
fun YoutubeWebView(modifier: Modifier, url: String) = Box(modifier) {
    HtmlContentBlock(WebViewHelper.buildHtml("<iframe width=\"100%\" height=\"220\" src=\"$url\" frameborder=\"0\" allowfullscreen></iframe>", false))
}
