package ta0

/**
 * Stands in for the reorderable-list library's item position (not served), under its minified
 * name: where an item stands in the list.
 */
class d_2(private val index: Int) {
    fun a(): Int = index
}
