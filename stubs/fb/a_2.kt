package fb

import com.algolia.instantsearch.core.connection.Connection

/** Minified name of InstantSearch's connectPaginator (stand-in): a new query drops the hits shown for the old one. */
object a_2 {
    @JvmStatic
    fun <T> b(connector: tb.b_2, paginator: db.b_2<T>): Connection = object : Connection {
        private val onQuery: (String?) -> Unit = { paginator.invalidate() }

        override fun connect() {
            connector.b().text.subscribe(onQuery)
        }

        override fun disconnect() {
            connector.b().text.unsubscribe(onQuery)
        }
    }
}
