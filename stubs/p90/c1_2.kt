package p90

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Minified name of kotlinx.coroutines' Dispatchers: a is Default, b is IO. */
object c1_2 {
    @JvmStatic
    fun a(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun b(): CoroutineDispatcher = Dispatchers.IO
}
