package app.access

import entitlements.EntitlementStatus

/** Who may read what the paywall guards. */
object AccessRules {
    /** Subscribers and trial users have access. */
    fun hasAccess(status: EntitlementStatus): Boolean = status.isSubscribed()
}
