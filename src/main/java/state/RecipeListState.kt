package state

/** The recipe index's list: its recipe cards, whether the first page is loading, whether it is empty. */
data class RecipeListState(
    val recipes: List<Any> = emptyList(),
    val loading: Boolean = false,
    val isEmpty: Boolean = false,
)
