package utils

import recipeitems.RecipeItem
import recipes.Recipe

/** Turns the recipe API's recipes into recipe cards. */
object StoryMapper {
    fun map(recipe: Recipe): RecipeItem.Card =
        RecipeItem.Card(recipe.id.orEmpty(), recipe.title.orEmpty(), recipe.image, recipe.totalTime)

    fun mapAll(recipes: List<Recipe>): List<RecipeItem.Card> = recipes.map(::map)

    /** A video player's name as analytics reports it: lower case, words joined by "-". */
    fun formatPlayerName(name: String): String = name.trim().lowercase().replace(Regex("\\s+"), "-")
}
