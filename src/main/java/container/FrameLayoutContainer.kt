package container

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows a ready-made view container (an embed's web view) as wide as the article. A container
 * kept in a cache may still sit in the parent of an earlier composition: it is taken out first.
 */
@Composable
fun FrameLayoutContainer(layout: FrameLayout) {
    AndroidView(
        factory = { (layout.parent as? ViewGroup)?.removeView(layout); layout },
        modifier = Modifier.fillMaxWidth(),
    )
}
