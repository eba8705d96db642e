package app.article.model

import common.DateFormatter

/** What an article's title block shows: the last-updated time of a live story, its title and subtitle. */
data class SectionData(
    /** The story's last update, as the server sends it. */
    private val dateUpdated: String?,
    val title: String,
    val subtitle: String,
    val isLiveArticle: Boolean,
) {
    /** The last update as the article shows it: "3 hours ago", or after six days its date and time. */
    val lastUpdatedTimeStamp: String? get() = DateFormatter.formatDate(dateUpdated, 144L, true)

    /** A live story shows when it was last updated. */
    fun hasLastUpdated(): Boolean = isLiveArticle && !lastUpdatedTimeStamp.isNullOrBlank()
}
