package search

/** A recipe viewed from the recipe search: its id and title. */
data class SearchItem(val recipeId: String, val title: String)

/** What the recipe search shows: the recent searches and viewed recipes, or the terms that match the typed text. */
enum class SearchMode { RECENTLY_SEARCHED_VIEWED, PREDICTION }

/** The recipe search tab's state (the news search's is SearchState). */
data class RecipeSearchState(
    val recentItems: List<String> = emptyList(),
    val viewedItems: List<SearchItem> = emptyList(),
    val predictions: List<String> = emptyList(),
    val mode: SearchMode = SearchMode.RECENTLY_SEARCHED_VIEWED,
    val searchFocused: Boolean = false,
)

/** What the recipe search tab asks of its view model (the news search's is SearchEvent). */
sealed class RecipeSearchEvent {
    /** Reload the recent lists. */
    object Refresh : RecipeSearchEvent()

    /** Reload the recent lists and show them, unfocused. */
    object Reset : RecipeSearchEvent()

    /** A viewed recipe tapped: its place in the list, id, title and the search term. */
    data class TrackingEvent(val position: Int, val recipeId: String, val recipeTitle: String, val searchTerm: String) :
        RecipeSearchEvent()
}
