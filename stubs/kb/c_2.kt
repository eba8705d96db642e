package kb

import com.algolia.instantsearch.core.connection.Connection

/** Minified name of InstantSearch's ConnectionHandler (stand-in): connects what it is given (c) and undoes them all (a). */
class c_2(vararg connections: Connection) {
    private val connections = mutableListOf<Connection>()

    init {
        connections.forEach { c(it) }
    }

    fun c(connection: Connection) {
        connection.connect()
        connections += connection
    }

    fun a() {
        connections.forEach { it.disconnect() }
        connections.clear()
    }
}
