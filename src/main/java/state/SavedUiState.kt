package state

/** The saved recipes: the ids of those the recipe API still has, while loading, none, or none saved. */
data class SavedUiState(
    val ids: String = "",
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false,
    val isLoggedOut: Boolean = false,
)
