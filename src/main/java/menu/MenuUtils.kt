package menu

/** Marks, sorts and filters the entries of an edit list. */
object MenuUtils {
    /** Each entry is chosen when its key is among the keys, else not. */
    fun markSelected(items: List<MenuItem2>, keys: List<String?>) {
        items.forEach { it.selected = it.key in keys }
    }

    /** Puts the chosen entries first, keeping the order within each group. */
    fun sortBySelection(items: List<MenuItem2>) {
        (items as? MutableList<MenuItem2>)?.sortBy { !it.selected }
    }

    /** The entries whose title holds the query, ignoring case. */
    fun filterByQuery(items: List<MenuItem2>, query: String): List<MenuItem2> =
        items.filter { it.title.contains(query.trim(), ignoreCase = true) }

    /** Chooses the entry with the key, or clears it. */
    fun updateSelection(items: List<MenuItem2>, shouldClear: Boolean, key: String) {
        items.filter { it.key == key }.forEach { it.selected = !shouldClear }
    }
}
