package tb

import com.algolia.instantsearch.core.connection.Connection

/** Minified name of InstantSearch's connectView for a search box (stand-in): the state's text and submissions reach the connector. */
object a_2 {
    @JvmStatic
    fun b(connector: b_2, state: ib.b_2): Connection = object : Connection {
        private val onText: (String) -> Unit = { connector.b().text.value = it }
        private val onSubmit: (String) -> Unit = { connector.b().eventSubmit.send(it) }

        override fun connect() {
            state.changes.subscribe(onText)
            state.submits.subscribe(onSubmit)
        }

        override fun disconnect() {
            state.changes.unsubscribe(onText)
            state.submits.unsubscribe(onSubmit)
        }
    }
}
