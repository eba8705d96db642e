/*
 * Fills an analytics event map with eight recipe keys and builds pipe-joined feature-click codes;
 * it keeps no state between calls.
 */
package recipeanalytics

import com.sylavel.torvitec.analytics.tracker.TrackingRecipeEventMetaData

/** Puts a recipe's analytics values into an event's map and builds feature-click codes. */
object RecipeTrackingHelper {
    /**
     * Writes into the caller's map in place and overwrites any earlier values under the same keys;
     * keyword goes under search.keyword and contentType under page.contenttype, not under recipe
     * keys.
     */
    fun putRecipeData(
        id: String,
        name: String,
        source: String,
        pubdate: String,
        data: String,
        keyword: String,
        rebrand: String,
        contentType: String,
        map: HashMap<String, Any>,
    ) {
        map["recipe.id"] = id
        map["recipe.name"] = name
        map["recipe.source"] = source
        map["recipe.pubdate"] = pubdate
        map["recipe.data"] = data
        map["search.keyword"] = keyword
        map["recipe.rebrand"] = rebrand
        map["page.contenttype"] = contentType
    }

    /** app|recipe|feature|position|id */
    fun buildFeatureClick(appName: String, metaData: TrackingRecipeEventMetaData): String =
        listOf(appName, "recipe", metaData.feature, metaData.positionInCarousel, metaData.recipe?.id)
            .joinToString("|") { it.orEmpty() }
}
