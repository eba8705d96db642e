package com.sylavel.android_analytics

/** Stands in for the analytics library's constants: the context-data keys of a page view. */
object AnalyticsConstants {
    enum class ContextDataKey(private val key: String) {
        SECTION("section"),
        SECTION_LEVEL_2("subsection");

        override fun toString() = key
    }
}
