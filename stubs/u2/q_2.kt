@file:JvmName("q_2")

package u2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Minified name of Compose's FontKt: b is Font(resId, weight, style, loadingStrategy) as the
 * decompiled callers call it, with the defaults mask (bit 1 weight, 2 style, 3 loading strategy).
 */
@JvmName("b")
fun b(resId: Int, weight: FontWeight?, style: Int, loadingStrategy: Int, defaults: Int, marker: Any?): Font = Font(
    resId,
    if (defaults and 2 != 0) FontWeight.Normal else weight!!,
    if (defaults and 4 != 0) FontStyle.Normal else FontStyle(style),
    if (defaults and 8 != 0) FontLoadingStrategy.Blocking
    else listOf(FontLoadingStrategy.Blocking, FontLoadingStrategy.OptionalLocal, FontLoadingStrategy.Async)
        .first { it.value == loadingStrategy },
)
