package cache

/**
 * The article's embed views by id, at most [maxSize]: adding one more drops the one used least
 * recently.
 */
class ArticleViewLruCache<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>(maxSize, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
