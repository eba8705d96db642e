package com.sylavel.handset.utils

import entitlements.Anonymous
import entitlements.EntitlementStatus
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's entitlement, shared by the whole app: Anonymous until sign-in or a purchase changes it. */
object AccessHolder {
    val accessState = MutableStateFlow<EntitlementStatus>(Anonymous)
}
