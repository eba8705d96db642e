package k10

import android.widget.FrameLayout

/** The recipe reviews' web views by recipe id, at most maxSize, the least recently used going first. */
class WebViewCache(private val maxSize: Int) {
    private val views = object : LinkedHashMap<String, FrameLayout>(maxSize, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, FrameLayout>?) = size > maxSize
    }

    fun keySet(): Set<String> = views.keys

    operator fun get(recipeId: String): FrameLayout? = views[recipeId]

    fun put(recipeId: String, view: FrameLayout) {
        views[recipeId] = view
    }

    fun remove(recipeId: String) = views.remove(recipeId)
}
