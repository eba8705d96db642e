package state

/** What the recipe search results ask of their view model. */
sealed class SearchEvent {
    data class QueryChanged(val query: String?) : SearchEvent()

    /** A sort chosen: what it asks the API for, its label and its place among the sorts. */
    data class SortChanged(val sortValue: String?, val section: String?, val index: Int?) : SearchEvent()
}
