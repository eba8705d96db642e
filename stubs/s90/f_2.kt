package s90

import kotlinx.coroutines.flow.Flow

/** Minified name of kotlinx.coroutines' Flow, as the decompiled channel (channel/FlowHolder) exposes it. */
interface f_2<T> : Flow<T>
