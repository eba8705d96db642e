package article

/** An article's source as its author block shows it: the byline, who wrote it and where. */
data class ArticleSourceResult(
    val title: String? = null,
    val byline: String? = null,
    val info: String? = null,
    val label: String? = null,
    val imageUrl: String? = null,
    val twitterHandle: String? = null,
    val isImageVisible: Boolean = false,
    val isBylineVisible: Boolean = false
)
