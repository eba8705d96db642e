package model

/** One story of an article's "more coverage" list: where it opens, its title and its picture. */
data class CoverageItem(
    val url: String?,
    val title: String?,
    val imageUrl: String?,
)
