package subscription

import entitlements.EntitlementStatus

/** Reads the reader's entitlement. */
object SubscriptionUtils {
    /** A subscriber or a trial reader; no status yet counts as not subscribed. */
    @JvmStatic
    fun isSubscribed(status: EntitlementStatus?): Boolean = status?.isSubscribed() == true
}
