package recipeutil

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The ids of the saved recipes, as PreferenceManager keeps them. */
object SavedRecipes {
    private val ids = MutableStateFlow<List<String>>(emptyList())

    fun flow(): StateFlow<List<String>> = ids

    internal fun set(saved: List<String>) {
        ids.value = saved
    }
}
