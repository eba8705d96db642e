package trackingpayload

/** Stands in for the tracking library's event payload: the event data handed to the tracking context. */
class TrackingEvent(val data: Map<String, Any?>)
