package recipemodel

import com.sylavel.torvitec.analytics.tracker.RecipeMetaData
import recipes.Recipe

/** A recipe for its page: the recipe itself (header) and what its analytics report. */
data class RecipeDetail(
    val header: Recipe,
    val recipeMetaData: RecipeMetaData?,
    val keyword: String,
    val pageInfoContentType: String,
)
