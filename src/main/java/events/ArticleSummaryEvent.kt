package events

import model.EventData

/** A tap on a story's AI summary (expanded or collapsed). [data] is the record it reports. */
class ArticleSummaryEvent(val data: EventData)
