package bwplayer

/** The audio player's look: its fonts, colours and pictures (resource ids). */
data class BwPlayerStyle(
    val fontProgressSemiBold: Int,
    val fontBody: Int,
    val playerTextDurationColor: Int,
    val playerBgImage: Int,
    val playerPlayIconIntro: Int,
    val playerPlayIconExpanded: Int,
    val sliderThumbImage: Int,
    val isDarkTheme: Boolean,
)
