package com.sylavel.handset.podcast.model

enum class AnalyticsEventType { PAGE_VIEW, EVENT }

/** A podcast page view or event for the app's analytics, posted on the event bus. */
data class PodcastAnalyticsEvent(
    val type: AnalyticsEventType,
    val pageName: String,
    val keyValueData: Map<String, String>,
)

/** Posted on the event bus when a downloaded episode is removed. */
object PodcastPlayingItemDeleteEvent
