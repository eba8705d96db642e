package model

import entitlements.Anonymous
import entitlements.EntitlementStatus

object AccessStateUtils {
    /** Whether someone is signed in: any entitlement but the anonymous one. */
    @JvmStatic
    fun isLoggedIn(status: EntitlementStatus): Boolean = status != Anonymous
}
