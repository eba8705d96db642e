package util

import androidx.core.text.HtmlCompat

/** Episode and channel texts as shown: the feed's HTML as styled text. */
object TextFormatter {
    fun formatTitle(title: String?): CharSequence = HtmlCompat.fromHtml(title.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

    fun formatDescription(description: String): CharSequence =
        HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
