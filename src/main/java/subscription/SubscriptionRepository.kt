package subscription

import android.content.Context
import bridge.RequestHandler
import com.news.receipt.ReceiptService
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.readIdToken
import k60.d_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import user.UserManager

/**
 * The reader's subscription as the view models ask for it: the store's purchases through
 * [ReceiptService], the signed-in account's entitlement and its id token. The view models' compiled
 * calls reach it as [RequestHandler] (their Kotlin form is in bridge/RequestHandlerCalls.kt).
 */
class SubscriptionRepository(private val context: Context, private val receiptService: ReceiptService) : RequestHandler {

    /** Whether the store's purchases, or the signed-in account, hold a subscription. */
    fun isSubscribed(): Boolean = receiptService.isPurchased || hasActiveSubscription()

    /** Whether the signed-in account is entitled to a subscriber's access. */
    fun hasActiveSubscription(): Boolean = AccessHolder.accessState.value.isSubscribed()

    /** Asks the store for its purchases afresh, then whether a subscription is held. */
    private suspend fun refreshedSubscription(): Boolean {
        receiptService.billingDataSource.refreshPurchases()
        return isSubscribed()
    }

    @Suppress("UNCHECKED_CAST")
    private fun answer(coroutine: d_2<*>?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(coroutine as Continuation<Any?>)

    override fun query(coroutine: d_2<*>?): Any = isSubscribed()

    override fun delete(coroutine: d_2<*>?): Any = hasActiveSubscription()

    override fun fetch(coroutine: d_2<*>?): Any? = answer(coroutine) { refreshedSubscription() }

    override fun update(coroutine: d_2<*>?): Any? = answer(coroutine) { refreshedSubscription() }

    override fun save(coroutine: d_2<*>?): Any? = if (AccessHolder.accessState.value.isSubscribed()) readIdToken(context) else null

    override fun load(coroutine: d_2<*>?): Any? = UserManager.getInstance().getSubscriptionLevel()
}
