package events

import model.EventData

// Stand in for the analytics library's article events: each carries the record (model.EventData) it reports.

/** A story's page view with an action (saved, removed, shared). */
class ArticleEvent(val data: EventData)

/** A tap on a story's AI summary (expanded or collapsed). */
class ArticleSummaryEvent(val data: EventData)

/** A link or event on a story's page (gifting, a tapped link). */
class GiftingTrackEvent(val data: EventData)
