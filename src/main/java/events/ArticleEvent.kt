package events

import model.EventData

/** A story's page view with an action (saved, removed, shared). [data] is the record it reports. */
class ArticleEvent(val data: EventData)
