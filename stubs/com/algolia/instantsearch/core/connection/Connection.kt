package com.algolia.instantsearch.core.connection

/** Stands in for InstantSearch's Connection: a link between two components that can be made and undone. */
interface Connection {
    fun connect()
    fun disconnect()
}
