package bridge

import k60.d_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The subscription repository's suspending calls as Kotlin callers make them: RequestHandler is
 * their compiled form (each takes the caller's continuation and returns the answer or suspends).
 */

/** Whether the stored purchases hold a subscription. */
suspend fun RequestHandler.query(): Boolean = call { query(it) } as Boolean

/** Whether access is granted before the stored purchases are asked (the video hub asks this first). */
suspend fun RequestHandler.delete(): Boolean = call { delete(it) } as Boolean

/** Whether the store, asked again, reports a subscription. */
suspend fun RequestHandler.fetch(): Boolean = call { fetch(it) } as Boolean

/** The signed-in subscriber's id token, or null. */
suspend fun RequestHandler.save(): String? = call { save(it) } as String?

private suspend fun call(block: (d_2<Any?>) -> Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { caller ->
        block(object : d_2<Any?> {
            override val context: CoroutineContext get() = caller.context
            override fun resumeWith(result: Result<Any?>) = caller.resumeWith(result)
        })
    }

/** The subscription level of the stored purchase ("essential", ...), or null. */
suspend fun RequestHandler.load(): String? = call { load(it) } as String?

/** Whether the purchases, asked for afresh, hold a subscription. */
suspend fun RequestHandler.update(): Boolean = call { update(it) } as Boolean
