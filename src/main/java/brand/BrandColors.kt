package brand

import androidx.compose.ui.graphics.Color

/** The brand's kicker and breaking-news colours (as a Color's packed Long, for the Java blocks). */
class BrandColors private constructor() {
    companion object {
        /** The text of a kicker label. */
        @JvmStatic
        val kickerLabelColor: Long = Color.White.value.toLong()

        /** A breaking-news headline. */
        @JvmStatic
        val breakingNewsColor: Long = Color(0xFFC8102E).value.toLong()
    }
}
