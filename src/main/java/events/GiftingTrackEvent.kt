package events

import model.EventData

/** A link or event on a story's page (gifting, a tapped link). [data] is the record it reports. */
class GiftingTrackEvent(val data: EventData)
