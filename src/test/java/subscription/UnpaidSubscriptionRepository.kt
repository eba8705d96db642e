package subscription

import bridge.RequestHandler
import k60.d_2

/** For tests: a subscription repository (bridge.RequestHandler) whose every lookup answers unpaid. */
class UnpaidSubscriptionRepository : RequestHandler {
    override fun query(coroutine: d_2<*>?): Any = false
    override fun load(coroutine: d_2<*>?): Any? = null
    override fun save(coroutine: d_2<*>?): Any? = null
    override fun delete(coroutine: d_2<*>?): Any = false
    override fun fetch(coroutine: d_2<*>?): Any = false
    override fun update(coroutine: d_2<*>?): Any = false
}
