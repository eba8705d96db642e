package bc0

import org.jsoup.Jsoup

/** Checks on a story's HTML text. */
class f_2 {
    companion object a {
        /** Whether the HTML holds no text to show (only empty tags such as "<p></p>"). */
        fun a(html: String): Boolean = Jsoup.parse(html).text().isBlank()
    }
}
