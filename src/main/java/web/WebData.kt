package web

/**
 * An embed of a story's body shown in a web view: its HTML page (or, when [isUrl], the address in
 * [html]), loaded against [baseUrl]; an embed that is not [isEmbed] is shown as its [body] came.
 */
class WebData(
    embedId: String?,
    val isTikTok: Boolean,
    val html: String?,
    val isUrl: Boolean,
    val baseUrl: String?,
    val scriptSources: List<String>?,
    val isEmbed: Boolean,
    val body: String?,
) {
    val embedId: String = embedId ?: ""
    /** What the embed's web view loads: the page's address, or an embed's own HTML page. */
    val url: String? get() = if (isUrl || isEmbed) html else null
    val height: Int? get() = null
    val width: Int? get() = null
    fun isOriginalHtml(): Boolean = !isUrl && !isEmbed
}
