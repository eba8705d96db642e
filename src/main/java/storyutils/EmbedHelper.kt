package storyutils

import com.sylavel.api.content.model.Custom

/** HTML pages of a story's custom embeds (Custom blocks of its body). */
object EmbedHelper {
    private const val VIEWPORT = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"

    /** The embed's page: its body, or a frame of its address when it has no body. */
    @JvmStatic
    fun getEmbedHtml(custom: Custom): String {
        val body = custom.body?.takeIf { it.isNotBlank() }
            ?: (custom.iframeUrl ?: custom.src)?.let { "<iframe src=\"$it\" width=\"100%\" frameborder=\"0\"></iframe>" }
            ?: ""
        return TrackingContext.buildHtml(VIEWPORT, body).toString()
    }

    /** The embed's page with the story's keywords named in its head. */
    @JvmStatic
    fun getEmbedHtmlWithKeywords(custom: Custom, keywords: String): String {
        val head = VIEWPORT + "<meta name=\"keywords\" content=\"" + keywords.replace("\"", "&quot;") + "\">"
        return TrackingContext.buildHtml(head, custom.body ?: "").toString()
    }

    /** A Facebook post's page, or null when the block holds no post. */
    @JvmStatic
    fun getFacebookEmbedHtml(custom: Custom): String? =
        custom.body?.takeIf { it.isNotBlank() }?.let { TrackingContext.buildHtml(VIEWPORT, it).toString() }

    /** A tweet with a video is shown as the tweet that holds it. */
    @JvmStatic
    fun adjustTwitterVideo(html: String): String = html.replace("twitter-video", "twitter-tweet")
}
