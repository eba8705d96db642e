package common

import android.content.Context
import recipeutil.SavedRecipes

/** The recipe screens' stored settings: the prompt time, recently viewed recipes and saved recipes. */
class PreferenceManager(context: Context) {
    private val preferences = context.getSharedPreferences("recipes", Context.MODE_PRIVATE)

    init {
        SavedRecipes.set(getList(SAVED))
    }

    /** When the recipe prompt was last recorded, 0 if never. */
    var lastPromptTime: Long
        get() = preferences.getLong("last_prompt_time", 0L)
        set(value) = preferences.edit().putLong("last_prompt_time", value).apply()

    fun getList(key: String): List<String> =
        preferences.getString(key, null)?.split("\n")?.filter { it.isNotEmpty() }.orEmpty()

    private fun putList(key: String, items: List<String>) = preferences.edit().putString(key, items.joinToString("\n")).apply()

    /** When the recipe search terms were last updated, 0 if never. */
    fun getLastUpdated(): Long = preferences.getLong("last_updated", 0L)

    /** Puts the item first in the list kept under key, at most ten, without repeats. */
    fun saveRecentItem(item: String, key: String) = putList(key, (listOf(item) + (getList(key) - item)).take(10))

    /** The saved recipes' ids, comma-separated, as the recipe API takes them; null when none is saved. */
    fun getSavedIds(): String? = getList(SAVED).takeIf { it.isNotEmpty() }?.joinToString(",")

    fun saveRecipe(recipeId: String) {
        putList(SAVED, getList(SAVED) - recipeId + recipeId)
        SavedRecipes.set(getList(SAVED))
    }

    fun removeRecipe(recipeId: String) {
        putList(SAVED, getList(SAVED) - recipeId)
        SavedRecipes.set(getList(SAVED))
    }

    private companion object {
        const val SAVED = "saved_recipe_ids"
    }
}
