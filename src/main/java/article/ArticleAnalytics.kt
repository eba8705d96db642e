package article

/** Tracks a reader's touch on an embed of an article, under the embed's analytics key and value. */
interface ArticleAnalytics {
    fun trackTouch(key: String?, value: String?, sectionName: String?)
}
