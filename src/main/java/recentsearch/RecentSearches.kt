package recentsearch

import android.content.Context

/** The queries searched in this run, newest first, at most ten. */
object RecentSearches {
    private const val MAX = 10
    private val queries = mutableListOf<String>()

    @Synchronized
    fun save(text: String, context: Context) {
        queries.remove(text)
        queries.add(0, text)
        if (queries.size > MAX) queries.removeAt(MAX)
    }

    @Synchronized
    fun getAll(): List<String> = queries.toList()

    @Synchronized
    fun clear() = queries.clear()
}
