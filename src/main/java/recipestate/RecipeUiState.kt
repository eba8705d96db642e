package recipestate

import recipeitems.RecipeItem
import recipes.Recipe
import java.util.UUID

/** The recipe page: loading, its parts, the recipe, whether it is saved. */
data class RecipeUiState(
    val loading: Boolean = false,
    val items: List<RecipeItem> = emptyList(),
    val detail: Recipe? = null,
    val searchMatch: Boolean = false,
    val uuid: UUID? = null,
)
