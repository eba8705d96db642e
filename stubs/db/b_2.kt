package db

import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.search.model.response.ResponseSearch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Minified name of InstantSearch Compose's Paginator (stand-in): the searcher's hits, turned into
 * the app's model by the transformer, as a list that follows each response.
 */
class b_2<T>(searcher: wb.a_2, private val transformer: (ResponseSearch.Hit) -> T) {
    private val items = MutableStateFlow<List<T>>(emptyList())
    val flow: StateFlow<List<T>> = items

    init {
        searcher.h().subscribe { response -> items.value = response?.hits.orEmpty().map(transformer) }
    }

    /** Drops the shown hits until the next response. */
    fun invalidate() {
        items.value = emptyList()
    }

    companion object {
        @JvmStatic
        fun <T> b(searcher: wb.a_2, transformer: (ResponseSearch.Hit) -> T): b_2<T> = b_2(searcher, transformer)
    }
}
