package y

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

/** Minified name of Compose's LazyListStateKt: b is rememberLazyListState. */
object b0_2 {
    @JvmStatic
    @Composable
    fun b(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
        rememberLazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset)
}
