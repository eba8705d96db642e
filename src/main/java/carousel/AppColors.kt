package carousel

import androidx.compose.ui.graphics.Color

/** The carousels' fixed colours, as the Java composables read them (a Color's packed Long). */
object AppColors {
    private fun Color.packed(): Long = value.toLong()

    /** Text on a carousel card's light panel. */
    @JvmStatic fun getCarouselTextColor(): Long = Color(0xFF1A1A1A).packed()

    /** A carousel card's headline and caption text. */
    @JvmStatic fun getTextColor(): Long = Color(0xFF1A1A1A).packed()

    /** Text on a dark card (the video carousel's "more" card in dark mode). */
    @JvmStatic fun getTextOnDark(): Long = Color.White.packed()
}
