package app.common.ui.web

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView

/** A YouTube video in the article: its player page ([videoUrl]) in a 16:9 web view, titled [videoTitle] for readers. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun YoutubePlayerBlock(videoUrl: String?, videoTitle: String?) {
    AndroidView(
        { context -> WebView(context).apply { settings.javaScriptEnabled = true; videoUrl?.let(::loadUrl) } },
        Modifier.fillMaxWidth().aspectRatio(16f / 9f).semantics { videoTitle?.let { contentDescription = it } },
    )
}
