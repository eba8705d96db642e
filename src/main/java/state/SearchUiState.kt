package state

import recipeitems.RecipeItem

/** The recipe search results: how many match in all, those loaded, loading, none found. */
data class SearchUiState(
    val total: Int? = null,
    val results: List<RecipeItem.Card> = emptyList(),
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false,
)
