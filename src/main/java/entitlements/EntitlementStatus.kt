package entitlements

/**
 * What the user may read: nobody signed in, signed in without a subscription, on a trial, or
 * subscribed.
 */
sealed class EntitlementStatus {
    /** A trial gives what a subscription gives. */
    fun isSubscribed(): Boolean = this == Subscriber || this == Trial
}

data object Anonymous : EntitlementStatus()

data object LoggedInNonSubscriber : EntitlementStatus()

data object Trial : EntitlementStatus()

data object Subscriber : EntitlementStatus()
