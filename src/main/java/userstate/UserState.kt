package userstate

import entitlements.Anonymous
import entitlements.EntitlementStatus
import entitlements.LoggedInNonSubscriber

/** Who the user is to the menu: not known yet, a guest, signed in, or a subscriber. */
sealed class UserState {
    data object Initial : UserState()
    data object Guest : UserState()
    data object Registered : UserState()
    data object Subscriber : UserState()

    companion object {
        /** The user state of an entitlement (a trial reads as a subscription). */
        @JvmStatic
        fun from(status: EntitlementStatus): UserState = when {
            status.isSubscribed() -> Subscriber
            status == LoggedInNonSubscriber -> Registered
            status == Anonymous -> Guest
            else -> Initial
        }
    }
}
