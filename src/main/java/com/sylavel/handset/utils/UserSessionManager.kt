package com.sylavel.handset.utils

import entitlements.Anonymous
import entitlements.EntitlementStatus

/** The signed-in reader: their entitlement, or null while nobody is signed in. */
object UserSessionManager {
    @JvmStatic
    fun currentUser(): EntitlementStatus? = AccessHolder.accessState.value.takeIf { it != Anonymous }
}
