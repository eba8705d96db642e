package recipes

/** A recipe search: the words, the filter, the page (size and offset), the fields searched and the sort. */
data class RecipesRequest(
    val query: String,
    val filter: String,
    val pageSize: Int,
    val offset: Int,
    val fields: String,
    val sort: String,
)
