package common

import recipes.Recipe
import utils.StoryMapper

/** The recipe API's recipes as recipe cards. */
fun List<Recipe>.toRecipes() = StoryMapper.mapAll(this)

/** The recipes' ids, comma-separated, as the recipe API takes them. */
fun List<Recipe>.toIds(): String = joinToString(",") { it.id.orEmpty() }
