package authors

import androidx.compose.ui.graphics.Color

/** An opinion block's author name colour (a Color's packed Long, for the Java blocks). */
object AuthorColors {
    @JvmStatic
    fun getAuthorNameColor(): Long = Color(0xFFC8102E).value.toLong()
}
