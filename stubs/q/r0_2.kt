@file:JvmName("r0_2")

package q

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.horizontalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Minified name of Compose's ScrollKt: c is rememberScrollState, g is Modifier.verticalScroll and b Modifier.horizontalScroll with their defaults mask. */
@Composable
@JvmName("c")
fun c(initial: Int = 0): ScrollState = rememberScrollState(initial)

@JvmName("g")
fun g(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?): Modifier =
    modifier.verticalScroll(state, mask and 2 != 0 || enabled, if (mask and 4 != 0) null else flingBehavior, mask and 8 == 0 && reverseScrolling)

/** Modifier.horizontalScroll with its defaults mask (bit 2 enabled, 4 fling, 8 reverse take their defaults). */
@JvmName("b")
fun b(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?): Modifier =
    modifier.horizontalScroll(state, mask and 2 != 0 || enabled, if (mask and 4 != 0) null else flingBehavior, mask and 8 == 0 && reverseScrolling)
