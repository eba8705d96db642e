package longform

/** Styles a story's key-point list in its brand's bullet style. */
object BulletListStyler {
    private const val DEFAULT = "disc"

    /** The bullet style for a story link: squares for sport, discs otherwise. */
    @JvmStatic
    fun styleForLink(link: String?): String = if (link?.contains("/sport/") == true) "square" else DEFAULT

    @JvmStatic
    fun apply(html: String, style: String): String = html.replaceFirst("<ul>", "<ul style=\"list-style-type:$style\">")
}
