package app.article.model

/** What an article's title block shows: the last-updated time of a live story, its title and subtitle. */
data class SectionData(
    val lastUpdatedTimeStamp: String?,
    val title: String,
    val subtitle: String,
    val isLiveArticle: Boolean,
) {
    /** A live story shows when it was last updated. */
    fun hasLastUpdated(): Boolean = isLiveArticle && !lastUpdatedTimeStamp.isNullOrBlank()
}
