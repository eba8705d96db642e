package androidx.compose.foundation.pager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Hand-on through which the decompiled Java calls Compose's HorizontalPager with its defaults but the pages kept
 * beyond the viewport: Java can't call its compiled name (mangled for the Dp parameter).
 */
object Pagers {
    @Composable
    @JvmStatic
    fun horizontalPager(state: PagerState, modifier: Modifier, beyondViewportPageCount: Int, pageContent: @Composable PagerScope.(Int) -> Unit) =
        HorizontalPager(state, modifier, beyondViewportPageCount = beyondViewportPageCount, pageContent = pageContent)
}
