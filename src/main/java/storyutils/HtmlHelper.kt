package storyutils

/** HTML of the article's tweets. */
object HtmlHelper {
    private const val VIEWPORT = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"

    /** The tweet's markup as a page of its own, with the tweet widget's script. */
    @JvmStatic
    fun prepareTweetHtml(body: String): String {
        val script = if (body.contains("platform.twitter.com/widgets.js")) "" else
            "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>"
        return TrackingContext.buildHtml(VIEWPORT, body + script).toString()
    }
}
