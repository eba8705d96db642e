package analytics

/** Stands in for the analytics library's dispatcher: what an event is handed to on its way to the analytics services. */
interface TrackingDispatcher {
    fun track(event: Any?)
}
