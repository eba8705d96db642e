package com.sylavel.android_analytics

import java.util.UUID

/** Stands in for the analytics library's session: an id the events of one visit share, new after each clear. */
object AnalyticsSession {
    private var current: String? = null

    @JvmStatic
    @Synchronized
    fun id(): String = current ?: UUID.randomUUID().toString().also { current = it }

    @JvmStatic
    @Synchronized
    fun clear() {
        current = null
    }
}
