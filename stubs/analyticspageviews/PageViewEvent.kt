package analyticspageviews

/** Stands in for the analytics SDK's page view event, tied to the tracked state of its page by its key. */
interface PageViewEvent {
    val trackingKey: String
}
