package webview

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.common.ui.web.HtmlContentBlock
import com.sylavel.commonui.viewmodels.CustomWebViewViewModel

/** A tweet, in the layout the view model keeps for it, so scrolling back does not load it again. */
@Composable
fun TwitterWebView(id: String, body: String, viewModel: CustomWebViewViewModel) {
    AndroidView(
        factory = { context ->
            viewModel.getOrCreateLayout(context, id, body, true).also { (it.parent as? ViewGroup)?.removeView(it) }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

/** A TikTok post from its embed HTML. */
@Composable
fun TiktokWebView(body: String) = HtmlContentBlock(WebViewHelper.buildHtml(body, false))
