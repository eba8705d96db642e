package wb

import com.algolia.search.model.IndexName

/** Minified name of InstantSearch's HitsSearcher factory (stand-in); the mask marks the arguments left at their defaults. */
object b_2 {
    @JvmStatic
    fun b(
        client: ec.a_2, indexName: IndexName, query: Any?, requestOptions: Any?, isDisjunctiveFacetingEnabled: Boolean,
        coroutineScope: Any?, coroutineDispatcher: Any?, triggerSearchFor: e_2, mask: Int, marker: Any?,
    ): a_2 = a_2(client, indexName, triggerSearchFor)
}
