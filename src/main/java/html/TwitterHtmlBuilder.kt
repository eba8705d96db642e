package html

/** The page a tweet's embed code is shown in, in the app's light or dark theme. */
object TwitterHtmlBuilder {
    fun buildTwitterHtml(htmlContent: String, isDarkTheme: Boolean): String {
        val theme = if (isDarkTheme) "dark" else "light"
        val background = if (isDarkTheme) "#000000" else "#ffffff"
        return "<!DOCTYPE html><html><head><meta name=\"twitter:widgets:theme\" content=\"$theme\">" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>" +
            "<body style=\"margin:0;background:$background\">$htmlContent</body></html>"
    }
}
