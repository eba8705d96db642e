package recipestate

/** What the recipe page asks of its view model. */
sealed class RecipeEvent {
    data class LoadRecipe(val recipeId: String) : RecipeEvent()

    object HideLoading : RecipeEvent()

    data class ReloadRecipe(val recipeId: String) : RecipeEvent()
}
