package cache

import android.widget.FrameLayout

/** The most recently used embed layouts, at most [maxSize]; the least recently used goes first. */
class LayoutCache(private val maxSize: Int) : LinkedHashMap<String, FrameLayout>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, FrameLayout>?): Boolean = size > maxSize
}
