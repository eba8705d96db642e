package subscription

import bridge.RequestHandler
import k60.d_2

/**
 * Stands in for the subscription repository on Play Billing (bridge.RequestHandler): the store here
 * holds no purchase, so every lookup answers unpaid and there is no subscriber token or level.
 * Only test code may set [paidForTests], to stand in for a reader with a paid subscription.
 */
class UnpaidSubscriptionRepository : RequestHandler {
    companion object {
        @JvmField
        var paidForTests = false
    }

    override fun query(coroutine: d_2<*>?): Any = paidForTests
    override fun load(coroutine: d_2<*>?): Any? = null
    override fun save(coroutine: d_2<*>?): Any? = null
    override fun delete(coroutine: d_2<*>?): Any = false
    override fun fetch(coroutine: d_2<*>?): Any = false
    override fun update(coroutine: d_2<*>?): Any = false
}
