package analytics

/** What a screen reports as it is shown. */
sealed class TrackingEvent {
    /** A tab of the search screen: its place, its name, the page title and the kind of view. */
    data class Search(
        val trackingValue: Int,
        val advContent: String,
        val title: String,
        val contentType: String,
    ) : TrackingEvent()
}
