package com.sylavel.android_analytics

/**
 * Stands in for the analytics library's interaction tracker: it keeps when the reader last
 * touched the app, which the library reads to tell an active session from an idle one.
 */
object InteractionTracker {
    @JvmStatic
    var lastInteractionMillis: Long = 0
        private set

    @JvmStatic
    fun onUserInteraction() {
        lastInteractionMillis = System.currentTimeMillis()
    }
}
