package recipes

import com.sylavel.torvitec.models.Content

/**
 * One entry of the recipe site map: a gallery lozenge. id is where the entry's recipes come from
 * (the trending ids' address for the trending entry), content names the collection it shows.
 */
data class RecipeSection(
    val id: String? = null,
    val title: String? = null,
    val content: Content? = null,
)
