package colors

import androidx.compose.ui.graphics.Color

/** The highlighted breaking-news block's background (a Color's packed Long). */
object BreakingColors {
    @JvmStatic
    fun getBackground(): Long = Color(0xFFB00020).value.toLong()
}
