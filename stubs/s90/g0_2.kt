@file:JvmName("g0_2")

package s90

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Minified name of kotlinx.coroutines' SharedFlowKt: b is MutableSharedFlow with its defaults mask (1 replay, 2 extra buffer, 4 overflow). */
fun <T> b(replay: Int, extraBufferCapacity: Int, onBufferOverflow: r90.d_2, mask: Int, marker: Any?): z_2<T> =
    z_2(
        MutableSharedFlow(
            if (mask and 1 != 0) 0 else replay,
            if (mask and 2 != 0) 0 else extraBufferCapacity,
            if (mask and 4 != 0) BufferOverflow.SUSPEND else BufferOverflow.valueOf(onBufferOverflow.name),
        )
    )
