package articledata

/** A story's audio version, as the article's audio player plays it. */
data class ArticleContent(
    val title: String? = null,
    val audioUrl: String? = null,
    val imageUrl: String? = null,
    val duration: Float = 0f,
)
