package article

/** An article's source as its author block shows it: the byline, who wrote it and where. */
data class ArticleSourceResult(
    val title: String? = null,
    val byline: String? = null,
    val info: String = "",
    val label: String? = null,
    val imageUrl: String? = null,
    val twitterHandle: String? = null,
    val isImageVisible: Boolean = false,
    val isBylineVisible: Boolean = false,
    /** The authors' ids, in the byline's order (a tapped name hands on the id at its place). */
    val authors: List<String> = emptyList(),
    /** The authors' profiles, handed on with a tapped name. */
    val authorDetails: List<com.sylavel.api.content.model.AbstractContent.AuthorProfile>? = null
)
