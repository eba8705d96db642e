package storyutils

/** Builds the HTML pages the article's embeds are shown from. */
object TrackingContext {
    /** A page with [head] in its head and [body] as its body. */
    fun buildHtml(head: String, body: String): CharSequence =
        "<!DOCTYPE html><html><head>$head</head><body>$body</body></html>"
}
