package s90

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** Minified name of kotlinx.coroutines' MutableSharedFlow (a is tryEmit); hands on to the real flow. */
class z_2<T>(private val flow: MutableSharedFlow<T>) : MutableSharedFlow<T> by flow, f_2<T> {
    override suspend fun collect(collector: FlowCollector<T>): Nothing = flow.collect(collector)

    fun a(value: T): Boolean = flow.tryEmit(value)
}
