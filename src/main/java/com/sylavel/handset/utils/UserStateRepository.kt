package com.sylavel.handset.utils

import entitlements.EntitlementStatus
import kotlinx.coroutines.flow.StateFlow

/** The reader's entitlement as it changes. */
object UserStateRepository {
    @JvmStatic
    fun getUserState(): StateFlow<EntitlementStatus> = AccessHolder.accessState
}
