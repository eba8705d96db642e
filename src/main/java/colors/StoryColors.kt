package colors

import androidx.compose.ui.graphics.Color

/** The feed's story block colours (as a Color's packed Long, for the Java blocks). */
object StoryColors {
    val primaryColor: Long = Color(0xFFC8102E).value.toLong()
    val primaryDarkColor: Long = Color(0xFFFF5C6C).value.toLong()
    val onLightTextColor: Long = Color(0xFF1A1A1A).value.toLong()
    val onDarkTextColor: Long = Color.White.value.toLong()
    val dividerColor: Long = Color(0xFFDDDDDD).value.toLong()
    val savedHeadlineColor: Long = Color(0xFF767676).value.toLong()
}
