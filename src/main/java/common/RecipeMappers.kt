package common

import recipes.Recipe
import utils.StoryMapper

/** The recipe API's recipes as recipe cards. */
fun List<Recipe>.toRecipes() = StoryMapper.mapAll(this)
